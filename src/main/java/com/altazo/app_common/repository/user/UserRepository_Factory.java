/*
 * Supplies UserRepository objects: the user client and logged-in user providers are stored at
 * construction and only resolved inside get, which passes the results to newInstance.
 */
package com.altazo.app_common.repository.user;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.UserClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserClient> userClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public UserRepository_Factory(Provider<UserClient> userClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.userClientProvider = userClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public UserRepository get() {
    // Each call resolves the two providers and builds a separate repository instance.
    return newInstance(userClientProvider.get(), loggedInUserProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserClient> userClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new UserRepository_Factory(userClientProvider, loggedInUserProvider);
  }

  // Direct construction path with no provider lookup, for callers that already hold both
  // dependencies.
  public static UserRepository newInstance(UserClient userClient,
      ILoggedInUserProvider loggedInUserProvider) {
    return new UserRepository(userClient, loggedInUserProvider);
  }
}
