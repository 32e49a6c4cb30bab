/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory of String, so the
 * CustomListManagementViewModel class name can join the multibound key set. create() returns one
 * shared instance from a lazily initialised holder class. get() delegates to the static provide(),
 * which null-checks the module's result.
 */
package com.altazo.views.ui.custom_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same INSTANCE, because the factory carries no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws only if KeyModule.provide() returns null, which its fixed literal
    // never does.
    return Preconditions.checkNotNullFromProvides(CustomListManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
