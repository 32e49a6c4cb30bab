/*
 * Supplies LiveStreamRepository instances to the dependency graph. The factory keeps three
 * providers rather than resolved objects, so nothing is looked up until get runs. get then
 * resolves the live stream client, the logged-in user provider and the application repository, and
 * hands them to newInstance. newInstance can also be called directly when those three objects are
 * already at hand.
 */
package com.altazo.app_common.repository.livestream;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.LiveStreamClient;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStreamRepository_Factory implements Factory<LiveStreamRepository> {
  private final Provider<LiveStreamClient> liveStreamClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public LiveStreamRepository_Factory(Provider<LiveStreamClient> liveStreamClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.liveStreamClientProvider = liveStreamClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public LiveStreamRepository get() {
    // Java evaluates the arguments left to right, so the client is resolved first and the
    // application repository last. A new repository is built on every call.
    return newInstance(liveStreamClientProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get());
  }

  public static LiveStreamRepository_Factory create(Provider<LiveStreamClient> liveStreamClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new LiveStreamRepository_Factory(liveStreamClientProvider, loggedInUserProvider, applicationRepositoryProvider);
  }

  public static LiveStreamRepository newInstance(LiveStreamClient liveStreamClient,
      ILoggedInUserProvider loggedInUserProvider, ApplicationRepository applicationRepository) {
    return new LiveStreamRepository(liveStreamClient, loggedInUserProvider, applicationRepository);
  }
}
