/*
 * Supplies the LocationSelectionViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide, with Preconditions.checkNotNullFromProvides turning a null result into an
 * exception. The factory keeps no state, so create hands out one shared instance.
 */
package com.altazo.views.ui.onboarding.locationselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create first reads it, relying on the class
   * being initialized only once.
   */
  private static final class InstanceHolder {
    private static final LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
