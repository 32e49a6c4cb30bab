/*
 * Supplies the PurchaseItemCardCellViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide with a null check.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; it is created the first time InstanceHolder is
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PurchaseItemCardCellViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
