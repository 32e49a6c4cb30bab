/*
 * Supplies PhoneEntryViewModel's key string to Dagger. get() and provide() return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects a null, and create()
 * returns one stateless instance that InstanceHolder builds lazily on first use.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
