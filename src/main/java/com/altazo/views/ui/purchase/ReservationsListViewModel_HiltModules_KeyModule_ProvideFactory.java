/*
 * Supplies the ReservationsListViewModel key string to Dagger as a Factory<String> delegating to
 * KeyModule.provide.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, built the first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key with an exception before it can be added to the set.
    return Preconditions.checkNotNullFromProvides(ReservationsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
