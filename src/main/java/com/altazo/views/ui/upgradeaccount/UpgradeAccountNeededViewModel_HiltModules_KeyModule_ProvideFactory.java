/*
 * Supplies the KeyModule class-name key as a Dagger Factory<String>. Both get() and the static
 * provide() return KeyModule.provide(), after a non-null check that throws if that method returned
 * null.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so the single instance created lazily by the holder class is
    // shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpgradeAccountNeededViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
