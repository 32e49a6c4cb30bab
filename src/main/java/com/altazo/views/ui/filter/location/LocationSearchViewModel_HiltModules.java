/*
 * Registers LocationSearchViewModel with the dependency graph. BindsModule adds the injected view
 * model to a string-keyed ViewModel map, and KeyModule contributes the matching key string to a
 * string set.
 */
package com.altazo.views.ui.filter.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationSearchViewModel_HiltModules {
  private LocationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.filter.location.LocationSearchViewModel")
    public abstract ViewModel binds(LocationSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, or the set key and
      // the map entry will refer to different names.
      return "com.altazo.views.ui.filter.location.LocationSearchViewModel";
    }
  }
}
