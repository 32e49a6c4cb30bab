/*
 * Registers BottomAlertDialogViewModel for Hilt's view model lookup. BindsModule puts the class
 * into a ViewModel map under its fully qualified name. KeyModule adds the identical name to a
 * string set, so both literals must change together if the class moves.
 */
package com.altazo.views.ui.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomAlertDialogViewModel_HiltModules {
  private BottomAlertDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.dialog.BottomAlertDialogViewModel")
    public abstract ViewModel binds(BottomAlertDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.dialog.BottomAlertDialogViewModel";
    }
  }
}
