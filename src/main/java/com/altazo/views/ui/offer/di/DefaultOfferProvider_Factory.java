/*
 * Builds DefaultOfferProvider instances for Dagger from a single OfferRepository provider.
 * create(...) wraps the provider, and each get() resolves the repository again and passes it to
 * newInstance, which calls the DefaultOfferProvider constructor. newInstance also works on its own
 * with an already-resolved repository.
 */
package com.altazo.views.ui.offer.di;

import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOfferProvider_Factory implements Factory<DefaultOfferProvider> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  public DefaultOfferProvider_Factory(Provider<OfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public DefaultOfferProvider get() {
    return newInstance(offerRepositoryProvider.get());
  }

  public static DefaultOfferProvider_Factory create(
      Provider<OfferRepository> offerRepositoryProvider) {
    return new DefaultOfferProvider_Factory(offerRepositoryProvider);
  }

  public static DefaultOfferProvider newInstance(OfferRepository offerRepository) {
    return new DefaultOfferProvider(offerRepository);
  }
}
