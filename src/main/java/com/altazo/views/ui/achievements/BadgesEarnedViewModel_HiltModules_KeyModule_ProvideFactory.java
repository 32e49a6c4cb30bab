/*
 * Wraps KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * view model's class name, and checkNotNullFromProvides rejects a null result. create() always
 * returns one shared instance held in a nested holder class.
 */
package com.altazo.views.ui.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BadgesEarnedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, the first time create() touches this holder class.
   */
  private static final class InstanceHolder {
    private static final BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
