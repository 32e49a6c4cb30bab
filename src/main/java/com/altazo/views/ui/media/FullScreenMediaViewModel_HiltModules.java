/*
 * Registers FullScreenMediaViewModel with Hilt under its fully qualified class name, both as a
 * ViewModel map entry and as a string in a key set. Private constructors keep the holder classes
 * from being instantiated.
 */
package com.altazo.views.ui.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullScreenMediaViewModel_HiltModules {
  private FullScreenMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body: the map entry simply aliases FullScreenMediaViewModel as a
     * ViewModel. Its key must equal the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.media.FullScreenMediaViewModel")
    public abstract ViewModel binds(FullScreenMediaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal used as the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.media.FullScreenMediaViewModel";
    }
  }
}
