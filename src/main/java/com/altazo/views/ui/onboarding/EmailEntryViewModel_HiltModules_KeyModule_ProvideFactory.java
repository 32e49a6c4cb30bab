/*
 * Supplies EmailEntryViewModel's key string to Dagger. Both get() and provide() return
 * KeyModule.provide() checked by Preconditions.checkNotNullFromProvides, which throws on null, and
 * create() hands out one stateless instance that InstanceHolder builds lazily.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
