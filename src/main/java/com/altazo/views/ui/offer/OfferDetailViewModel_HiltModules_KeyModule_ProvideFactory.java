/*
 * Supplies the view model's key string to Dagger: get() and the static provide() both return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides, which throws if that value is
 * null. create() returns one stateless shared instance, built lazily by InstanceHolder on first
 * use.
 */
package com.altazo.views.ui.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfferDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
