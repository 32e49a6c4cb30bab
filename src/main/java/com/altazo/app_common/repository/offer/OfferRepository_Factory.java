/*
 * Creates OfferRepository objects from three providers: the offer client, the reservable client
 * and the logged-in user provider. Construction only stores the providers. get resolves each of
 * them at call time and routes the results through newInstance, whose parameter order matches that
 * of create and the constructor.
 */
package com.altazo.app_common.repository.offer;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.OfferClient;
import com.altazo.app_common.network.ReservableClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferRepository_Factory implements Factory<OfferRepository> {
  private final Provider<OfferClient> offerClientProvider;

  private final Provider<ReservableClient> reservableClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public OfferRepository_Factory(Provider<OfferClient> offerClientProvider,
      Provider<ReservableClient> reservableClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.offerClientProvider = offerClientProvider;
    this.reservableClientProvider = reservableClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public OfferRepository get() {
    // Each invocation resolves all three providers again and returns a new repository. Whether the
    // dependencies themselves are fresh depends on how those providers behave.
    return newInstance(offerClientProvider.get(), reservableClientProvider.get(), loggedInUserProvider.get());
  }

  public static OfferRepository_Factory create(Provider<OfferClient> offerClientProvider,
      Provider<ReservableClient> reservableClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new OfferRepository_Factory(offerClientProvider, reservableClientProvider, loggedInUserProvider);
  }

  public static OfferRepository newInstance(OfferClient offerClient,
      ReservableClient reservableClient, ILoggedInUserProvider loggedInUserProvider) {
    return new OfferRepository(offerClient, reservableClient, loggedInUserProvider);
  }
}
