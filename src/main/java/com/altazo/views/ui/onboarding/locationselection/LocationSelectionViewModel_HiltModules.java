/*
 * Registers LocationSelectionViewModel under its fully qualified class name in two Dagger
 * multibindings: BindsModule adds the view model to a map of ViewModel bindings, and KeyModule
 * adds the same name to a set of strings. Both use the same literal, so the set entry and the map
 * key name one view model.
 */
package com.altazo.views.ui.onboarding.locationselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationSelectionViewModel_HiltModules {
  private LocationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel")
    public abstract ViewModel binds(LocationSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel";
    }
  }
}
