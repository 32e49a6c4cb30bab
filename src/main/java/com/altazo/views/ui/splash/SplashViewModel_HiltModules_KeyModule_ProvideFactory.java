/*
 * Supplies one String, taken from SplashViewModel_HiltModules.KeyModule.provide(), through
 * Dagger's Factory interface, with every create() call sharing one factory instance.
 */
package com.altazo.views.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(SplashViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create(), so the single instance is built lazily, once.
     */
    private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
