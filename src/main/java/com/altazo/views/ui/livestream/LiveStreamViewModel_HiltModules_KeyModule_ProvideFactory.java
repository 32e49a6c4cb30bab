/*
 * Serves the LiveStreamViewModel key string as a Dagger Factory of String. get() and the static
 * provide() both return KeyModule's value after checkNotNullFromProvides verifies it is not null.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveStreamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The single shared factory, built lazily when InstanceHolder is first loaded.
     */
    private static final LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
