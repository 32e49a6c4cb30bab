/*
 * Builds LeaderboardViewModel instances from six dependency providers. The constructor only stores
 * them. Each call to get resolves all six and passes them to newInstance in the order the view
 * model constructor expects. The static create method wraps providers already held by wiring code,
 * and newInstance lets callers construct the view model from resolved objects.
 */
package com.altazo.views.ui.leaderboard;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the same five providers as LeaderboardListViewModel_Factory plus an Application provider,
 * which comes last in every parameter list.
 */
public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the Android Application object as the sixth and final constructor argument.
   */
  private final Provider<Application> applicationProvider;

  public LeaderboardViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // All six providers are queried on every call, so whether view models share a repository or
    // the Application depends on each provider's scoping, not on this factory.
    return newInstance(adRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Returns a new factory on every call; parameters must stay in the same order as the
   * constructor's.
   */
  public static LeaderboardViewModel_Factory create(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new LeaderboardViewModel_Factory(adRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * The order must match the view model constructor: ads, application and ranking repositories,
   * the user provider, SavedStateHandle, then Application.
   */
  public static LeaderboardViewModel newInstance(AdRepository adRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle,
      Application application) {
    return new LeaderboardViewModel(adRepository, applicationRepository, rankingRepository, loggedInUserProvider, savedStateHandle, application);
  }
}
