/*
 * Provides the WalletOffersListViewModel key string as a Dagger Factory<String>: get() delegates
 * to the static provide(), which calls the module method.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null return into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(WalletOffersListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
