/*
 * Wraps KeyModule's InfluencerManagementViewModel key string as a Dagger Factory. get() delegates
 * to the static provide(), which returns the string after a non-null check. create() always
 * returns the single shared instance.
 */
package com.altazo.views.ui.influencers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check can never trip here, since KeyModule.provide returns a literal.
    return Preconditions.checkNotNullFromProvides(InfluencerManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the singleton is created lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
