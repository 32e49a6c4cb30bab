/*
 * A Dagger Factory that supplies the String from
 * InternalBrowserViewModel_HiltModules.KeyModule.provide(), through one shared instance.
 */
package com.altazo.app_common.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(InternalBrowserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, which builds the single instance lazily.
   */
  private static final class InstanceHolder {
    private static final InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
