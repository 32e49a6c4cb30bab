/*
 * Registers MainViewModel with Hilt under its fully qualified class name: once as an entry in a
 * map of ViewModel bindings, and once as a key in a set of strings.
 */
package com.altazo.views.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() are identical; editing one
     * without the other leaves the two registrations out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.main.MainViewModel";
    }
  }
}
