/*
 * Registers PeopleSearchViewModel with Hilt in two parts. BindsModule adds the view model to a
 * String-keyed map of ViewModel bindings, and KeyModule adds the matching class-name string to a
 * set of keys.
 */
package com.altazo.views.ui.user.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PeopleSearchViewModel_HiltModules {
  private PeopleSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.user.search.PeopleSearchViewModel")
    public abstract ViewModel binds(PeopleSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.user.search.PeopleSearchViewModel";
    }
  }
}
