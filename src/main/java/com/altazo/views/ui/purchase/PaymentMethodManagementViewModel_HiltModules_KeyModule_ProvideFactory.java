/*
 * Supplies the PaymentMethodManagementViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide through one shared stateless instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException rather than passing a null on if KeyModule.provide returns
    // null.
    return Preconditions.checkNotNullFromProvides(PaymentMethodManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, on the first create() call; the JVM
     * initializes a class once, so every caller shares it.
     */
    private static final PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
