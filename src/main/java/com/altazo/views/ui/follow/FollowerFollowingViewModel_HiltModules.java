/*
 * Registers FollowerFollowingViewModel with the dependency graph. BindsModule maps the injected
 * view model under its class-name string in a ViewModel map, and KeyModule adds that same string
 * to a string set.
 */
package com.altazo.views.ui.follow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowerFollowingViewModel_HiltModules {
  private FollowerFollowingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.follow.FollowerFollowingViewModel")
    public abstract ViewModel binds(FollowerFollowingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, because both name one view
      // model.
      return "com.altazo.views.ui.follow.FollowerFollowingViewModel";
    }
  }
}
