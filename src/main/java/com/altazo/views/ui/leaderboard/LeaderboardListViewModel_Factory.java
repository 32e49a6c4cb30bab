/*
 * Builds LeaderboardListViewModel instances from five dependency providers: ads, application and
 * ranking repositories, the logged-in user provider and a SavedStateHandle. The constructor only
 * stores the providers. Each call to get resolves all five and passes them to newInstance, which
 * calls the view model constructor. The static create method wraps providers already held by
 * wiring code, and newInstance lets callers build the view model from resolved objects.
 */
package com.altazo.views.ui.leaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike LeaderboardViewModel_Factory in the same package, this factory takes no Application
 * provider.
 */
public final class LeaderboardListViewModel_Factory implements Factory<LeaderboardListViewModel> {
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LeaderboardListViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LeaderboardListViewModel get() {
    // All five providers are queried on every call, so sharing of a repository between view models
    // comes from that provider's scoping, not from this factory.
    return newInstance(adRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static LeaderboardListViewModel_Factory create(
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeaderboardListViewModel_Factory(adRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Parameters follow the view model constructor order exactly; swapping two repositories of
   * different types would not compile, but the order must still track any constructor change.
   */
  public static LeaderboardListViewModel newInstance(AdRepository adRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    return new LeaderboardListViewModel(adRepository, applicationRepository, rankingRepository, loggedInUserProvider, savedStateHandle);
  }
}
