/*
 * Gives Dagger LandingViewModel's key string. get() and provide() return KeyModule.provide() after
 * Preconditions.checkNotNullFromProvides rejects a null, and create() returns one stateless
 * instance that InstanceHolder creates lazily.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LandingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
