/*
 * Supplies the FriendsListViewModel key string as a Factory. get() and the static provide() both
 * delegate to KeyModule.provide(), and create() returns one shared, stateless instance.
 */
package com.altazo.views.ui.friend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendsListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provided value is null. The delegated method returns a
    // constant literal, so the check never fails.
    return Preconditions.checkNotNullFromProvides(FriendsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first call to create(), so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final FriendsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
