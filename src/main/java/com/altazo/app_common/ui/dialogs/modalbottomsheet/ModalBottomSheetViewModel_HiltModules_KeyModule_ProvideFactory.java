/*
 * Supplies, as a Dagger Factory, the String that
 * ModalBottomSheetViewModel_HiltModules.KeyModule.provide returns; get and the static provide both
 * pass it through checkNotNullFromProvides, which throws on null.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ModalBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the one shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
