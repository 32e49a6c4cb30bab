/*
 * Supplies the PurchaseItemDetailViewModel key string to Dagger as a Factory<String> by delegating
 * to KeyModule.provide.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so every caller shares one stateless
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if KeyModule.provide returns null, instead of letting a null enter the key
    // set.
    return Preconditions.checkNotNullFromProvides(PurchaseItemDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
