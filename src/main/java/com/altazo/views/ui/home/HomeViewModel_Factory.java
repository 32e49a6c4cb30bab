/*
 * Builds HomeViewModel for Dagger from one Application provider. get() reads the provider on each
 * call and passes the value to newInstance, so every call yields a new view model. create and
 * newInstance are static entry points.
 */
package com.altazo.views.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(applicationProvider);
  }

  public static HomeViewModel newInstance(Application application) {
    return new HomeViewModel(application);
  }
}
