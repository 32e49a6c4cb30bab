/*
 * Registers HomeViewModel with Dagger. BindsModule adds the injected instance to a Map<String,
 * ViewModel> keyed by its class name. KeyModule adds the same name to a Set<String>.
 */
package com.altazo.views.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the BindsModule @StringKey, or this set entry and the map binding would no
      // longer match.
      return "com.altazo.views.ui.home.HomeViewModel";
    }
  }
}
