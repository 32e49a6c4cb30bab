/*
 * Wraps KeyModule.provide as a Factory<String>. The static create returns one shared, lazily built
 * instance, and get delegates to the static provide.
 */
package com.altazo.views.ui.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The @Provides result passes through Dagger's null check, which throws a NullPointerException
    // if it is null.
    return Preconditions.checkNotNullFromProvides(MoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once by JVM class initialization on the first create call.
   */
  private static final class InstanceHolder {
    private static final MoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
