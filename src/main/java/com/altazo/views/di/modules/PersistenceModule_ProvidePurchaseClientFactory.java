/*
 * Supplies the PurchaseClient binding by resolving the Altazo provider in get() and calling the
 * static providePurchaseClient, which delegates to the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.PurchaseClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePurchaseClientFactory implements Factory<PurchaseClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvidePurchaseClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public PurchaseClient get() {
    return providePurchaseClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvidePurchaseClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvidePurchaseClientFactory(altazoProvider);
  }

  public static PurchaseClient providePurchaseClient(Altazo altazo) {
    // A null client from the module throws a NullPointerException, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePurchaseClient(altazo));
  }
}
