/*
 * Wraps KeyModule.provide() as a Factory<String> that yields WorldListViewModel's class name,
 * rejecting null through checkNotNullFromProvides. create() always hands out the single instance
 * kept in the holder class.
 */
package com.altazo.views.ui.activeworlds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorldListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final WorldListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
