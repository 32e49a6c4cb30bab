/*
 * Builds BadgeRemoteMediator objects for Dagger from five javax.inject providers held since
 * construction. Each call to get pulls one value from every provider and hands them to
 * newInstance, which calls the constructor directly, so every call makes a new mediator and
 * nothing is cached here. The static create method wraps the providers, and newInstance can be
 * used on its own when the arguments are already at hand.
 */
package com.altazo.app_common.paging.achievement;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeRemoteMediator_Factory implements Factory<BadgeRemoteMediator> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Both this and clearKeysOnLoadProvider supply Boolean, so the compiler cannot catch them being
   * swapped; keep their positions matched to the constructor's loadAll and clearKeysOnLoad
   * parameters.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  public BadgeRemoteMediator_Factory(Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
  }

  @Override
  public BadgeRemoteMediator get() {
    // The Boolean values are unboxed when passed to newInstance, so a provider returning null
    // fails here with a NullPointerException.
    return newInstance(achievementRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get());
  }

  public static BadgeRemoteMediator_Factory create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    return new BadgeRemoteMediator_Factory(achievementRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider);
  }

  public static BadgeRemoteMediator newInstance(AchievementRepository achievementRepository,
      DatabaseHelper dbHelper, boolean loadAll, GenericSearchParameters searchParameters,
      boolean clearKeysOnLoad) {
    return new BadgeRemoteMediator(achievementRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad);
  }
}
