/*
 * Hooks CustomListManagementViewModel into Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the class as a ViewModel into a map keyed by its fully qualified name.
 * KeyModule contributes that same name to a string set, so moving or renaming the class means
 * updating both literals together.
 */
package com.altazo.views.ui.custom_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomListManagementViewModel_HiltModules {
  private CustomListManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.custom_list.CustomListManagementViewModel")
    public abstract ViewModel binds(CustomListManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.custom_list.CustomListManagementViewModel";
    }
  }
}
