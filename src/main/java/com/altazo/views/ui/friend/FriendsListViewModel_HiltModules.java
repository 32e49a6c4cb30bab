/*
 * Registers FriendsListViewModel with the dependency graph. BindsModule contributes the injected
 * view model to a string-keyed ViewModel map, and KeyModule adds the same key string to a string
 * set.
 */
package com.altazo.views.ui.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendsListViewModel_HiltModules {
  private FriendsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.friend.FriendsListViewModel")
    public abstract ViewModel binds(FriendsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal and the StringKey on BindsModule.binds must remain identical so that both
      // name the same view model.
      return "com.altazo.views.ui.friend.FriendsListViewModel";
    }
  }
}
