/*
 * Exposes the PurchaseOrderDetailViewModel key string as a Factory<String> that forwards to
 * KeyModule.provide.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazy holder idiom: the single instance is created when InstanceHolder is first touched, and
    // every call shares it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key is null, so a null never reaches the multibound set.
    return Preconditions.checkNotNullFromProvides(PurchaseOrderDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
