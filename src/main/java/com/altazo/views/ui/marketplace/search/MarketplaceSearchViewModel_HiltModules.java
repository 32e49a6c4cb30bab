/*
 * Registers MarketplaceSearchViewModel with Hilt twice under its fully qualified class name: as a
 * keyed entry in a map of ViewModel bindings and as a string in a key set. Neither holder class
 * can be instantiated.
 */
package com.altazo.views.ui.marketplace.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketplaceSearchViewModel_HiltModules {
  private MarketplaceSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the value returned by KeyModule.provide() are the same literal and
     * must stay equal for the map entry and set entry to refer to one ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel")
    public abstract ViewModel binds(MarketplaceSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so the module needs no instance to supply the key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel";
    }
  }
}
