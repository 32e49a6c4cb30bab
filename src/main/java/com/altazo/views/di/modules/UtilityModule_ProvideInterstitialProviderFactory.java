/*
 * Exposes the IInterstitialProvider binding through
 * UtilityModule.INSTANCE.provideInterstitialProvider. The module receives a concrete
 * ReservationCheckInterstitialProvider resolved on every get(). Code that asks for the interface
 * therefore gets whatever the module builds from that concrete type.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.interstitials.ReservationCheckInterstitialProvider;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideInterstitialProviderFactory implements Factory<IInterstitialProvider> {
  /**
   * This holds a provider of the concrete type, not an instance, so building the interstitial
   * provider waits until get().
   */
  private final Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider;

  public UtilityModule_ProvideInterstitialProviderFactory(
      Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider) {
    this.reservationCheckInterstitialProvider = reservationCheckInterstitialProvider;
  }

  @Override
  public IInterstitialProvider get() {
    // The concrete provider is fetched fresh on each call, so reuse follows its own binding scope.
    return provideInterstitialProvider(reservationCheckInterstitialProvider.get());
  }

  public static UtilityModule_ProvideInterstitialProviderFactory create(
      Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider) {
    return new UtilityModule_ProvideInterstitialProviderFactory(reservationCheckInterstitialProvider);
  }

  public static IInterstitialProvider provideInterstitialProvider(
      ReservationCheckInterstitialProvider reservationCheckInterstitialProvider) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideInterstitialProvider(reservationCheckInterstitialProvider));
  }
}
