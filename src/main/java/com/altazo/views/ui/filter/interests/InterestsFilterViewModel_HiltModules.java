/*
 * Registers InterestsFilterViewModel with the dependency graph in two ways. BindsModule puts the
 * injected view model into a string-keyed ViewModel map, and KeyModule adds the same key string to
 * a string set.
 */
package com.altazo.views.ui.filter.interests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterestsFilterViewModel_HiltModules {
  private InterestsFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.filter.interests.InterestsFilterViewModel")
    public abstract ViewModel binds(InterestsFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the StringKey on BindsModule.binds, because the set
      // entry and the map key must name the same view model.
      return "com.altazo.views.ui.filter.interests.InterestsFilterViewModel";
    }
  }
}
