/*
 * Exposes the key string from KeyModule.provide as a Dagger Factory, shared through a single
 * instance that is created lazily.
 */
package com.altazo.views.ui.content.selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. Since that method
    // returns a string literal, the check always passes.
    return Preconditions.checkNotNullFromProvides(ContentSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE when create first touches this holder class, and does so once per
   * class loader, without locking.
   */
  private static final class InstanceHolder {
    private static final ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
