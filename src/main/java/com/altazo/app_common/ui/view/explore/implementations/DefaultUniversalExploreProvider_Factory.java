/*
 * Dagger factory that produces DefaultUniversalExploreProvider from an ApplicationRepository
 * provider. get resolves the repository on each call and hands it to newInstance, so whether
 * instances share one repository depends on that provider's scope. create is the static entry
 * point that wraps the provider in a new factory.
 */
package com.altazo.app_common.ui.view.explore.implementations;

import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUniversalExploreProvider_Factory implements Factory<DefaultUniversalExploreProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public DefaultUniversalExploreProvider_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public DefaultUniversalExploreProvider get() {
    return newInstance(applicationRepositoryProvider.get());
  }

  public static DefaultUniversalExploreProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new DefaultUniversalExploreProvider_Factory(applicationRepositoryProvider);
  }

  public static DefaultUniversalExploreProvider newInstance(
      ApplicationRepository applicationRepository) {
    return new DefaultUniversalExploreProvider(applicationRepository);
  }
}
