/*
 * Supplies KeyModule's string to Dagger through one shared factory whose get and static provide
 * both return that string after a null check.
 */
package com.altazo.views.ui.events.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never goes into
    // the set.
    return Preconditions.checkNotNullFromProvides(EventSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
