/*
 * Feeds the key string of SubscriptionsListViewModel_HiltModules.KeyModule into Dagger. get() and
 * the static provide() return the same value, and create() always returns one shared instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(SubscriptionsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
