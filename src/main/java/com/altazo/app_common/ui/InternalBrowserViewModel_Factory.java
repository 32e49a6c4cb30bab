/*
 * Dagger factory that builds InternalBrowserViewModel from an Application provider. get resolves
 * the provider on each call and passes the result to newInstance, which only calls the
 * constructor, so every get yields a new view model.
 */
package com.altazo.app_common.ui;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalBrowserViewModel_Factory implements Factory<InternalBrowserViewModel> {
  private final Provider<Application> applicationProvider;

  public InternalBrowserViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InternalBrowserViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static InternalBrowserViewModel_Factory create(Provider<Application> applicationProvider) {
    return new InternalBrowserViewModel_Factory(applicationProvider);
  }

  public static InternalBrowserViewModel newInstance(Application application) {
    return new InternalBrowserViewModel(application);
  }
}
