/*
 * Registers FeedListViewModel with Dagger: BindsModule enters it into a string-keyed map of
 * ViewModel, and KeyModule contributes the same key to a set of strings.
 */
package com.altazo.views.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedListViewModel_HiltModules {
  private FeedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.feed.FeedListViewModel")
    public abstract ViewModel binds(FeedListViewModel vm);
  }

  /**
   * Holds only a static method, and the private constructor keeps the module from being
   * instantiated.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.feed.FeedListViewModel";
    }
  }
}
