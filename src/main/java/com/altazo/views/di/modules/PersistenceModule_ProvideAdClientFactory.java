/*
 * Creates an AdClient through PersistenceModule from the single Altazo object. Each get() call
 * asks the stored Provider for it and passes it to provideAdClient.
 */
package com.altazo.views.di.modules;

import com.altazo.common.compose.network.AdClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAdClientFactory implements Factory<AdClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideAdClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public AdClient get() {
    return provideAdClient(altazoProvider.get());
  }

  /**
   * No Altazo is requested until get() runs.
   */
  public static PersistenceModule_ProvideAdClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideAdClientFactory(altazoProvider);
  }

  public static AdClient provideAdClient(Altazo altazo) {
    // Throws NullPointerException on a null from the module.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAdClient(altazo));
  }
}
