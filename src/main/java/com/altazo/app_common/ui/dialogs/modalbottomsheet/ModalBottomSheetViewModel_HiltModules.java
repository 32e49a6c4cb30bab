/*
 * Hilt modules for ModalBottomSheetViewModel. BindsModule binds the view model into a map under
 * its fully qualified class name, and KeyModule adds the same string to a set of names. If the
 * class is renamed or moved, both strings must change together or the key no longer matches its
 * map entry.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ModalBottomSheetViewModel_HiltModules {
  private ModalBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel")
    public abstract ViewModel binds(ModalBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel";
    }
  }
}
