/*
 * Registers MembersListViewModel twice: BindsModule maps it as a ViewModel under its class name,
 * and KeyModule adds the same name to a string set.
 */
package com.altazo.views.ui.members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MembersListViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the two nested modules.
   */
  private MembersListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.members.MembersListViewModel")
    public abstract ViewModel binds(MembersListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.members.MembersListViewModel";
    }
  }
}
