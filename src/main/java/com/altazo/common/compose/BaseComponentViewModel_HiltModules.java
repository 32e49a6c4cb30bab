/*
 * Hilt modules that register BaseComponentViewModel. BindsModule puts it into a string-keyed
 * ViewModel map, and KeyModule adds the same name to a set of keys.
 */
package com.altazo.common.compose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseComponentViewModel_HiltModules {
  private BaseComponentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.common.compose.BaseComponentViewModel")
    public abstract ViewModel binds(BaseComponentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same name as BindsModule's StringKey, so the key in the set and the map entry
      // match.
      return "com.altazo.common.compose.BaseComponentViewModel";
    }
  }
}
