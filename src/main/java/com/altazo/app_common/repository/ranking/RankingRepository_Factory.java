/*
 * Turns a stored RankingClient provider into RankingRepository instances: get resolves the client
 * when called, and newInstance wraps it in a new repository.
 */
package com.altazo.app_common.repository.ranking;

import com.altazo.app_common.network.RankingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingRepository_Factory implements Factory<RankingRepository> {
  private final Provider<RankingClient> rankingClientProvider;

  public RankingRepository_Factory(Provider<RankingClient> rankingClientProvider) {
    this.rankingClientProvider = rankingClientProvider;
  }

  @Override
  public RankingRepository get() {
    return newInstance(rankingClientProvider.get());
  }

  // Static equivalent of the constructor, returning a factory that keeps the passed provider. It
  // performs no lookup of its own.
  public static RankingRepository_Factory create(Provider<RankingClient> rankingClientProvider) {
    return new RankingRepository_Factory(rankingClientProvider);
  }

  public static RankingRepository newInstance(RankingClient rankingClient) {
    return new RankingRepository(rankingClient);
  }
}
