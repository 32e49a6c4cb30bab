/*
 * Supplies the KeyModule class-name key as a Dagger Factory<String>. get() and provide() both
 * return KeyModule.provide(), after a non-null check that throws on a null result.
 */
package com.altazo.views.ui.user.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holds no state, so every caller shares the single instance that the holder class creates on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PeopleSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
