/*
 * Registers PurchaseItemDetailViewModel with Dagger multibindings. BindsModule places it in a
 * ViewModel map keyed by its class-name string, and KeyModule adds that same string to a String
 * set.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseItemDetailViewModel_HiltModules {
  private PurchaseItemDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the string returned by KeyModule.provide character for character, so the
     * set entry and the map entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.PurchaseItemDetailViewModel")
    public abstract ViewModel binds(PurchaseItemDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.PurchaseItemDetailViewModel";
    }
  }
}
