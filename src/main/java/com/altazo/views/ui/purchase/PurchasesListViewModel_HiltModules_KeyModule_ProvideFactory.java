/*
 * Provides the PurchasesListViewModel key string to Dagger as a Factory<String> backed by
 * KeyModule.provide.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same lazily created instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes an immediate exception here rather than a null set
    // element.
    return Preconditions.checkNotNullFromProvides(PurchasesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
