/*
 * Registers MineFeedListViewModel with Dagger: BindsModule places it in a string-keyed map of
 * ViewModel, and KeyModule adds the same key string to a set.
 */
package com.altazo.views.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineFeedListViewModel_HiltModules {
  private MineFeedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this abstract binding from MineFeedListViewModel's own binding, and the key
     * must stay equal to KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.feed.MineFeedListViewModel")
    public abstract ViewModel binds(MineFeedListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.feed.MineFeedListViewModel";
    }
  }
}
