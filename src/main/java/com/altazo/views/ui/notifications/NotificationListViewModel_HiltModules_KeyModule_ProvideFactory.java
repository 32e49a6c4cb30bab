/*
 * Adapts KeyModule.provide into a Factory<String>. The static create returns a single shared
 * instance, and get and the static provide both return the null-checked class-name string.
 */
package com.altazo.views.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(NotificationListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create first references this holder class.
   */
  private static final class InstanceHolder {
    private static final NotificationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
