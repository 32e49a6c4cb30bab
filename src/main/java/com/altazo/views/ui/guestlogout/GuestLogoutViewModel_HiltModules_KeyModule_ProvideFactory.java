/*
 * Exposes the GuestLogoutViewModel key string as a Dagger Factory. get() and the static provide()
 * both return KeyModule's string after a non-null check, and create() always returns the one
 * shared instance.
 */
package com.altazo.views.ui.guestlogout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here, because KeyModule.provide returns a string literal.
    return Preconditions.checkNotNullFromProvides(GuestLogoutViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the singleton is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
