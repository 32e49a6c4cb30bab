/*
 * Supplies the ConnectionClient binding by resolving the Altazo provider in get() and passing it
 * to the static provideConnectionClient, which asks the PersistenceModule singleton for the
 * client. The static form lets a caller that already has an Altazo skip the provider.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.ConnectionClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideConnectionClientFactory implements Factory<ConnectionClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideConnectionClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ConnectionClient get() {
    return provideConnectionClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideConnectionClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideConnectionClientFactory(altazoProvider);
  }

  public static ConnectionClient provideConnectionClient(Altazo altazo) {
    // Fails with a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideConnectionClient(altazo));
  }
}
