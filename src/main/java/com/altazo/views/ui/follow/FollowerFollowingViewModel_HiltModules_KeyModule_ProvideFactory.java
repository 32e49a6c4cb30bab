/*
 * Supplies the FollowerFollowingViewModel key string as a Factory. get() and the static provide()
 * both delegate to KeyModule.provide(), and create() hands out one stateless shared instance.
 */
package com.altazo.views.ui.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provided value is null. KeyModule.provide() returns a
    // literal, so the check never fails here.
    return Preconditions.checkNotNullFromProvides(FollowerFollowingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access from create(), so INSTANCE is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
