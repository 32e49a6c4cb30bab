/*
 * Registers RatingViewModel under its fully qualified class name. BindsModule places it into a map
 * of ViewModel by that string key, and KeyModule contributes the same string to a set, so the two
 * literals must change together.
 */
package com.altazo.views.ui.rating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingViewModel_HiltModules {
  private RatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.rating.RatingViewModel")
    public abstract ViewModel binds(RatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.rating.RatingViewModel";
    }
  }
}
