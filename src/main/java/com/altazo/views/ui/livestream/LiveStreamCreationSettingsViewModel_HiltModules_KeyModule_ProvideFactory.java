/*
 * Exposes KeyModule's key string as a Dagger Factory of String. get() delegates to provide(),
 * which passes the module's result through checkNotNullFromProvides so a null fails at once.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveStreamCreationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, created when create() first touches this holder; JVM class initialization
   * makes that creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
