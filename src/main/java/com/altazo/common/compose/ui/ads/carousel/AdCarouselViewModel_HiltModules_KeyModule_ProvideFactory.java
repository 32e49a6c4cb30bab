/*
 * Dagger factory for KeyModule's class-name string: get() and the static provide() both call
 * KeyModule.provide() and throw if it returns null, while create() returns one shared instance
 * that the holder class builds on first use.
 */
package com.altazo.common.compose.ui.ads.carousel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdCarouselViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
