/*
 * Provides the RetailerLocationDetailViewModel key string through one factory instance, shared by
 * every create() call and built when InstanceHolder is first loaded.
 */
package com.altazo.views.ui.retailer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the KeyModule string through a null check, which its literal value always satisfies.
    return Preconditions.checkNotNullFromProvides(RetailerLocationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
