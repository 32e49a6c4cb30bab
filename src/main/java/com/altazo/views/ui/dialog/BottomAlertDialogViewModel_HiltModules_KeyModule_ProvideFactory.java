/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, so the BottomAlertDialogViewModel class
 * name reaches the multibound key set. The factory has no fields. create() returns one shared
 * instance from a nested holder class, loaded on first use. get() and the static provide() both
 * return the null-checked literal.
 */
package com.altazo.views.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Same INSTANCE for every caller, since the factory has no state to keep separate.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; the constant literal never triggers it.
    return Preconditions.checkNotNullFromProvides(BottomAlertDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
