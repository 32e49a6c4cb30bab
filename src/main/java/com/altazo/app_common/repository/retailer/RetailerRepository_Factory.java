/*
 * Builds RetailerRepository objects by resolving a RetailerClient and a logged-in user provider
 * from the two stored providers each time get runs, then handing both to newInstance.
 */
package com.altazo.app_common.repository.retailer;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.RetailerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetailerRepository_Factory implements Factory<RetailerRepository> {
  private final Provider<RetailerClient> clientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public RetailerRepository_Factory(Provider<RetailerClient> clientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.clientProvider = clientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public RetailerRepository get() {
    // The client is resolved before the user provider. Every call yields a new repository, so
    // callers that need one shared instance must keep the first result.
    return newInstance(clientProvider.get(), loggedInUserProvider.get());
  }

  public static RetailerRepository_Factory create(Provider<RetailerClient> clientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new RetailerRepository_Factory(clientProvider, loggedInUserProvider);
  }

  public static RetailerRepository newInstance(RetailerClient client,
      ILoggedInUserProvider loggedInUserProvider) {
    return new RetailerRepository(client, loggedInUserProvider);
  }
}
