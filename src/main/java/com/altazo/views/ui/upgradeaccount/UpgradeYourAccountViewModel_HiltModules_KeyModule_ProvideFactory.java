/*
 * Supplies the KeyModule class-name key as a Dagger Factory<String>. get() and the static
 * provide() both return KeyModule.provide(), after a non-null check that throws if that method
 * returned null.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so the one lazily created holder instance is shared by all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpgradeYourAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
