/*
 * Registers PurchaseItemCardCellViewModel by fully qualified name, binding it into a ViewModel map
 * through BindsModule and adding the name to a String set through KeyModule.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseItemCardCellViewModel_HiltModules {
  private PurchaseItemCardCellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel")
    public abstract ViewModel binds(PurchaseItemCardCellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel";
    }
  }
}
