/*
 * Provides OnboardingVerificationViewModel's key string to Dagger. get() and provide() return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides, which throws if it yields
 * null, and create() returns a single stateless instance that InstanceHolder initializes lazily on
 * first access.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
