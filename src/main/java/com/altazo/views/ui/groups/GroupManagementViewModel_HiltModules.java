/*
 * Registers GroupManagementViewModel in two Dagger modules. BindsModule puts the injected instance
 * into a Map<String, ViewModel> under its class name. KeyModule adds the same name to a
 * Set<String>.
 */
package com.altazo.views.ui.groups;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupManagementViewModel_HiltModules {
  private GroupManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.groups.GroupManagementViewModel")
    public abstract ViewModel binds(GroupManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly; otherwise this set entry would name no
      // map entry.
      return "com.altazo.views.ui.groups.GroupManagementViewModel";
    }
  }
}
