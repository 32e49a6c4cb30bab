/*
 * Supplies the SelectInterestsViewModel key string through Dagger's Factory interface by
 * delegating to KeyModule.provide.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectInterestsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the one shared factory until create() first runs. JVM class
   * initialization makes sure it is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
