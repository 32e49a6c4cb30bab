/*
 * Supplies the TopicDetailViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. checkNotNullFromProvides throws instead of returning null.
 */
package com.altazo.views.ui.topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TopicDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class once, on the first create call, so every create returns
   * the same stateless factory object.
   */
  private static final class InstanceHolder {
    private static final TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
