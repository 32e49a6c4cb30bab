/*
 * Supplies the MarketplaceSearchViewModel key string as a Dagger Factory<String>. A single shared
 * instance is created lazily by the holder class, and get() delegates to the static provide().
 */
package com.altazo.views.ui.marketplace.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on the first create(), and the JVM runs that
    // initialisation once, so every caller receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the method returns a
    // string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(MarketplaceSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
