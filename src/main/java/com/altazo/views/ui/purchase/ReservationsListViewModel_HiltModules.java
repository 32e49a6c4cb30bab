/*
 * Registers ReservationsListViewModel with Dagger multibindings. BindsModule enters it into a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReservationsListViewModel_HiltModules {
  private ReservationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key text matches the string from KeyModule.provide exactly, which ties the set entry to
     * this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.ReservationsListViewModel")
    public abstract ViewModel binds(ReservationsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.ReservationsListViewModel";
    }
  }
}
