/*
 * Dagger factory that hands out the String from
 * GroupManagementViewModel_HiltModules.KeyModule.provide(); create() always returns one shared
 * factory instance.
 */
package com.altazo.views.ui.groups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class delays building that shared instance until create() first reads it,
   * and the JVM runs this initialization once.
   */
  private static final class InstanceHolder {
    private static final GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
