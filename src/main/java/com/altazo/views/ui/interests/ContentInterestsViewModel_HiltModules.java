/*
 * Registers ContentInterestsViewModel in two Dagger multibindings, a set of class-name keys and a
 * map from those keys to ViewModel instances.
 */
package com.altazo.views.ui.interests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentInterestsViewModel_HiltModules {
  private ContentInterestsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's fully qualified class name to the string set; this text must equal the
     * StringKey below.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.interests.ContentInterestsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under the same class-name key, so a lookup by
     * that key yields a ContentInterestsViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.interests.ContentInterestsViewModel")
    public abstract ViewModel binds(ContentInterestsViewModel vm);
  }
}
