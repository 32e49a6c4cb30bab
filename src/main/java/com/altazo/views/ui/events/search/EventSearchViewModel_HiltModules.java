/*
 * Registers EventSearchViewModel with Dagger: BindsModule enters it into a string-keyed map of
 * ViewModel, and KeyModule adds the same key to a set of strings.
 */
package com.altazo.views.ui.events.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventSearchViewModel_HiltModules {
  private EventSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's string are the same literal, and changing only one of them
     * splits the two entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.events.search.EventSearchViewModel")
    public abstract ViewModel binds(EventSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.events.search.EventSearchViewModel";
    }
  }
}
