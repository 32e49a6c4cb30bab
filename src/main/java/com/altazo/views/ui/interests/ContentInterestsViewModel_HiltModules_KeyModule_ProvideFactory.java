/*
 * Supplies the ContentInterestsViewModel key string through a single shared factory that holds no
 * state.
 */
package com.altazo.views.ui.interests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, because the factory has no fields that could differ
    // between callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to KeyModule.provide and throws if that method returns null; it returns a string
    // literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(ContentInterestsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the instance until create first reads it, relying on JVM class
   * initialization to run this once.
   */
  private static final class InstanceHolder {
    private static final ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
