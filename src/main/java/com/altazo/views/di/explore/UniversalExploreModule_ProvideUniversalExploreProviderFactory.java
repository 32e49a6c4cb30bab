/*
 * Hands out an IUniversalExploreProvider built by UniversalExploreModule from an
 * ApplicationRepository. The factory stores only the repository's Provider. Each get() call asks
 * that Provider for a repository and passes it to the static provideUniversalExploreProvider,
 * which can also be called directly with a repository already in hand.
 */
package com.altazo.views.di.explore;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UniversalExploreModule_ProvideUniversalExploreProviderFactory implements Factory<IUniversalExploreProvider> {
  /**
   * Read on every get() call, not once at construction, so nothing is fetched until a provider is
   * actually requested.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public UniversalExploreModule_ProvideUniversalExploreProviderFactory(Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public IUniversalExploreProvider get() {
    return provideUniversalExploreProvider(applicationRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor; no Provider is called here.
   */
  public static UniversalExploreModule_ProvideUniversalExploreProviderFactory create(Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new UniversalExploreModule_ProvideUniversalExploreProviderFactory(applicationRepositoryProvider);
  }

  public static IUniversalExploreProvider provideUniversalExploreProvider(ApplicationRepository applicationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives null.
    return Preconditions.checkNotNullFromProvides(UniversalExploreModule.INSTANCE.provideUniversalExploreProvider(applicationRepository));
  }
}
