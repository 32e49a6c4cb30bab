/*
 * Supplies the LocationClient binding by resolving the Altazo provider in get() and calling the
 * static provideLocationClient, which delegates to the PersistenceModule singleton. The static
 * method can also be used directly when an Altazo is already resolved.
 */
package com.altazo.views.di.modules;

import com.altazo.common.compose.network.LocationClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLocationClientFactory implements Factory<LocationClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideLocationClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public LocationClient get() {
    return provideLocationClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideLocationClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideLocationClientFactory(altazoProvider);
  }

  public static LocationClient provideLocationClient(Altazo altazo) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideLocationClient(altazo));
  }
}
