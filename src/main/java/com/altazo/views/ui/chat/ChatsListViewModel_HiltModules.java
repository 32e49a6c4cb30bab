/*
 * Registers ChatsListViewModel with Hilt's view model lookup. KeyModule adds its fully qualified
 * name to a string set, and BindsModule maps that same name to the view model in a ViewModel map.
 * The two literals must match character for character.
 */
package com.altazo.views.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatsListViewModel_HiltModules {
  private ChatsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.chat.ChatsListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.chat.ChatsListViewModel")
    public abstract ViewModel binds(ChatsListViewModel viewModel);
  }
}
