/*
 * Registers PaymentMethodManagementViewModel under its fully qualified class name, in a ViewModel
 * map through BindsModule and in a String set through KeyModule.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentMethodManagementViewModel_HiltModules {
  private PaymentMethodManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.PaymentMethodManagementViewModel")
    public abstract ViewModel binds(PaymentMethodManagementViewModel vm);
  }

  /**
   * KeyModule's provide is static and its constructor private, so provide is called without any
   * module instance ever being created.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.PaymentMethodManagementViewModel";
    }
  }
}
