/*
 * Hilt modules for InternalBrowserViewModel. BindsModule puts the view model into a map keyed by
 * its class name, and KeyModule adds that same name to a set of strings. The two strings must stay
 * identical for the map entry to match its key.
 */
package com.altazo.app_common.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InternalBrowserViewModel_HiltModules {
  private InternalBrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.app_common.ui.InternalBrowserViewModel")
    public abstract ViewModel binds(InternalBrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.app_common.ui.InternalBrowserViewModel";
    }
  }
}
