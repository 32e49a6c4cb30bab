/*
 * Builds a ContentRepository for Dagger. It holds providers for ContentClient,
 * EnvironmentRepository and ILoggedInUserProvider, and each get() resolves all three and passes
 * them to ContentRepositoryModule's provideContentRepository. The static create and
 * provideContentRepository methods give the same result without going through an instance.
 */
package com.altazo.app_common.di.repository;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ContentClient;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentRepositoryModule_ProvideContentRepositoryFactory implements Factory<ContentRepository> {
  // Providers are kept rather than resolved values, so every get() asks them again. Whether that
  // yields a fresh object depends on each provider's scope.
  private final Provider<ContentClient> contentClientProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public ContentRepositoryModule_ProvideContentRepositoryFactory(
      Provider<ContentClient> contentClientProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.contentClientProvider = contentClientProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public ContentRepository get() {
    // The three dependencies are resolved in argument order on each call. Nothing is cached here,
    // so repeated get() calls build a new repository each time.
    return provideContentRepository(contentClientProvider.get(), environmentRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static ContentRepositoryModule_ProvideContentRepositoryFactory create(
      Provider<ContentClient> contentClientProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ContentRepositoryModule_ProvideContentRepositoryFactory(contentClientProvider, environmentRepositoryProvider, loggedInUserProvider);
  }

  public static ContentRepository provideContentRepository(ContentClient contentClient,
      EnvironmentRepository environmentRepository, ILoggedInUserProvider loggedInUserProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(ContentRepositoryModule.INSTANCE.provideContentRepository(contentClient, environmentRepository, loggedInUserProvider));
  }
}
