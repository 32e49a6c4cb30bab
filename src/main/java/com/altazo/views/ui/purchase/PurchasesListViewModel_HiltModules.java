/*
 * Registers PurchasesListViewModel with Dagger multibindings. BindsModule places it in a
 * String-keyed ViewModel map, and KeyModule adds the identical class-name string to a String set.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchasesListViewModel_HiltModules {
  private PurchasesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one in KeyModule.provide must stay identical, or the two
     * registrations no longer point at the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.PurchasesListViewModel")
    public abstract ViewModel binds(PurchasesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.PurchasesListViewModel";
    }
  }
}
