/*
 * Wraps KeyModule.provide() as a Factory of String for the list view model key. create() hands out
 * one lazily built singleton, and provide() rejects a null key through checkNotNullFromProvides.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveStreamListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is built on first use of create().
     */
    private static final LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
