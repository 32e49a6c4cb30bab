/*
 * Registers OfferDetailViewModel with Dagger through two modules. BindsModule adds the injected
 * view model to a ViewModel map keyed by its class name, and KeyModule adds that same name to a
 * set of strings. Both use an identical literal, so each key in the set matches its map entry.
 */
package com.altazo.views.ui.offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OfferDetailViewModel_HiltModules {
  private OfferDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.offer.OfferDetailViewModel")
    public abstract ViewModel binds(OfferDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.offer.OfferDetailViewModel";
    }
  }
}
