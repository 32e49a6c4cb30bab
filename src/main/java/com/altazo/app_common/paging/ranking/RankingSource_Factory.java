/*
 * Builds RankingSource objects for Dagger: a Provider of RankingRepository is held, and each get
 * call pulls a repository from it and passes it to the RankingSource constructor through
 * newInstance.
 */
package com.altazo.app_common.paging.ranking;

import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingSource_Factory implements Factory<RankingSource> {
  private final Provider<RankingRepository> rankingRepositoryProvider;

  public RankingSource_Factory(Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  @Override
  public RankingSource get() {
    // A new RankingSource is built on every call. Whether calls share a repository depends on how
    // the provider is scoped.
    return newInstance(rankingRepositoryProvider.get());
  }

  public static RankingSource_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider) {
    return new RankingSource_Factory(rankingRepositoryProvider);
  }

  public static RankingSource newInstance(RankingRepository rankingRepository) {
    return new RankingSource(rankingRepository);
  }
}
