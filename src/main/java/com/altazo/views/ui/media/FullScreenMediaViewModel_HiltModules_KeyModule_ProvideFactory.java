/*
 * Exposes the FullScreenMediaViewModel key string as a Dagger Factory<String> through one lazily
 * created, shared instance, with get() delegating to the static provide().
 */
package com.altazo.views.ui.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initialises the holder class once, on first use, so every call returns the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check can only fail if KeyModule.provide() returns null, which a string literal
    // never does.
    return Preconditions.checkNotNullFromProvides(FullScreenMediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
