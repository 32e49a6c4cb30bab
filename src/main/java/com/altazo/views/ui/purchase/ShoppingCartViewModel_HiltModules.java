/*
 * Registers ShoppingCartViewModel with Dagger multibindings. BindsModule puts it into a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShoppingCartViewModel_HiltModules {
  private ShoppingCartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string returned by KeyModule.provide so that both
     * registrations name this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.ShoppingCartViewModel")
    public abstract ViewModel binds(ShoppingCartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.ShoppingCartViewModel";
    }
  }
}
