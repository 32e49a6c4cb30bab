/*
 * Registers ContentSelectionViewModel with Hilt under its fully qualified name in two places.
 * KeyModule adds the name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map keyed by the same string. The two strings must stay identical so that a key taken
 * from the set finds the map entry.
 */
package com.altazo.views.ui.content.selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentSelectionViewModel_HiltModules {
  private ContentSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.content.selection.ContentSelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.content.selection.ContentSelectionViewModel")
    public abstract ViewModel binds(ContentSelectionViewModel viewModel);
  }
}
