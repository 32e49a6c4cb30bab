/*
 * Registers LiveStreamCreationSettingsViewModel under its fully qualified class name through two
 * Dagger modules. BindsModule puts the instance into a String-keyed map of ViewModel, and
 * KeyModule adds the same string to a set of keys.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveStreamCreationSettingsViewModel_HiltModules {
  private LiveStreamCreationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel")
    public abstract ViewModel binds(LiveStreamCreationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above, since both entries refer to the same
      // view model.
      return "com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel";
    }
  }
}
