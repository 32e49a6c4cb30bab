/*
 * Registers ContentDetailsViewModel with Hilt under its fully qualified name in two places.
 * KeyModule adds the name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map keyed by the same string. The two literals must match for a key from the set to
 * find the map entry.
 */
package com.altazo.views.ui.content_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentDetailsViewModel_HiltModules {
  private ContentDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.content_detail.ContentDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.content_detail.ContentDetailsViewModel")
    public abstract ViewModel binds(ContentDetailsViewModel viewModel);
  }
}
