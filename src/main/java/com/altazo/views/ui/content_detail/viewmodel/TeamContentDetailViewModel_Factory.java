/*
 * Supplies TeamContentDetailViewModel instances to Dagger. Each get() takes an Application from
 * the stored provider and hands it to newInstance, which runs the one-argument constructor.
 * Nothing is cached, so every get() yields a new view model.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamContentDetailViewModel_Factory implements Factory<TeamContentDetailViewModel> {
  private final Provider<Application> applicationProvider;

  public TeamContentDetailViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamContentDetailViewModel get() {
    // The Application is fetched at call time, not when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static TeamContentDetailViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new TeamContentDetailViewModel_Factory(applicationProvider);
  }

  public static TeamContentDetailViewModel newInstance(Application application) {
    return new TeamContentDetailViewModel(application);
  }
}
