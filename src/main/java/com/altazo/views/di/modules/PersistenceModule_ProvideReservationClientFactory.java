/*
 * Supplies the ReservableClient binding. The factory and the module method carry the name
 * ReservationClient, but the type handed out is ReservableClient. get() resolves the Altazo
 * provider and passes it to the static provideReservationClient, which delegates to the
 * PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.ReservableClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideReservationClientFactory implements Factory<ReservableClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideReservationClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ReservableClient get() {
    return provideReservationClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideReservationClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideReservationClientFactory(altazoProvider);
  }

  public static ReservableClient provideReservationClient(Altazo altazo) {
    // A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideReservationClient(altazo));
  }
}
