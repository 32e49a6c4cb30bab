/*
 * Supplies the KeyModule class-name key as a Dagger Factory<String>. get() and the static
 * provide() both return KeyModule.provide(), after a non-null check that throws if it returned
 * null.
 */
package com.altazo.views.ui.user.selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so one instance, created lazily by the holder class, serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
