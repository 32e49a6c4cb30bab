/*
 * Supplies the InterestsFilterViewModel key string as a Factory. Both get() and the static
 * provide() delegate to KeyModule.provide(), and create() returns one shared instance because the
 * factory holds no state.
 */
package com.altazo.views.ui.filter.interests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when given null. The source here
    // returns a constant literal, so the check never fails.
    return Preconditions.checkNotNullFromProvides(InterestsFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first call to create(), so the single instance is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
