/*
 * A Dagger factory for KeyModule's string. get and provide return KeyModule.provide() after a
 * non-null check. create hands out a single shared instance, held in InstanceHolder and created
 * when that class is first used.
 */
package com.altazo.common.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseComponentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
