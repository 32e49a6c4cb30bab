/*
 * Supplies KeyModule's string to Dagger through one shared factory. get delegates to static
 * provide, which calls the module and checks the result.
 */
package com.altazo.views.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result throws here and never reaches the string set.
    return Preconditions.checkNotNullFromProvides(MineFeedListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
