/*
 * Registers LiveStreamViewModel in Hilt's String-keyed ViewModel map through BindsModule.
 * KeyModule adds the identical class-name string to the set of known keys.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveStreamViewModel_HiltModules {
  private LiveStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.livestream.LiveStreamViewModel")
    public abstract ViewModel binds(LiveStreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds exactly, or the key set and the map disagree.
      return "com.altazo.views.ui.livestream.LiveStreamViewModel";
    }
  }
}
