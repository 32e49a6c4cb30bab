/*
 * Hands KeyModule's string to Dagger through one lazily created shared factory, and get and static
 * provide return the same value.
 */
package com.altazo.views.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only on the first create call, and JVM class initialization makes the single instance
   * safe to share across threads.
   */
  private static final class InstanceHolder {
    private static final FeedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
