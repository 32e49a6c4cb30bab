/*
 * Exposes the key string from KeyModule.provide as a Dagger Factory, shared through one lazily
 * created instance.
 */
package com.altazo.views.ui.content_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null. With a string literal as the result, the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(ContentDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE on the first call to create, once per class loader.
   */
  private static final class InstanceHolder {
    private static final ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
