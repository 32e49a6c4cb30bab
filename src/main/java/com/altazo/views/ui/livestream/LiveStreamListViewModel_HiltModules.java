/*
 * Registers LiveStreamListViewModel with Hilt's view model lookup. BindsModule maps the class-name
 * key to the injected instance, and KeyModule contributes the same name to a key set, so the two
 * strings must match.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveStreamListViewModel_HiltModules {
  private LiveStreamListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.livestream.LiveStreamListViewModel")
    public abstract ViewModel binds(LiveStreamListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey on binds; renaming the class means updating both.
      return "com.altazo.views.ui.livestream.LiveStreamListViewModel";
    }
  }
}
