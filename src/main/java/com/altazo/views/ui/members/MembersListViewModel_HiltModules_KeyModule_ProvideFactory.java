/*
 * Exposes KeyModule.provide as a Factory<String>. The static create returns a single shared
 * instance, and both get and the static provide return the class-name string.
 */
package com.altazo.views.ui.members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws a NullPointerException if the @Provides method ever returns null,
    // instead of letting null reach the set.
    return Preconditions.checkNotNullFromProvides(MembersListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, when create first touches this holder class, with no
   * locking in this code.
   */
  private static final class InstanceHolder {
    private static final MembersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
