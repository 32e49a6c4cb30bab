/*
 * Builds the RankingClient binding: get() resolves the Altazo provider and hands the instance to
 * the static provideRankingClient, which delegates to the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.RankingClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRankingClientFactory implements Factory<RankingClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideRankingClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public RankingClient get() {
    return provideRankingClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideRankingClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideRankingClientFactory(altazoProvider);
  }

  public static RankingClient provideRankingClient(Altazo altazo) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, keeping
    // the binding non-null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideRankingClient(altazo));
  }
}
