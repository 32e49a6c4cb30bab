/*
 * Supplies one String, taken from WalletViewModel_HiltModules.KeyModule.provide(), through
 * Dagger's Factory interface, with every create() call sharing one factory instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(WalletViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create(), so the single instance is built lazily, once.
     */
    private static final WalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
