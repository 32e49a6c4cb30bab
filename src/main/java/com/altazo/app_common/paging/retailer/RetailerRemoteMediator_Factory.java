/*
 * Supplies RetailerRemoteMediator instances through Dagger's Factory interface. Six providers are
 * stored at construction. Each get call reads every one of them once, in constructor order, and
 * hands the values to newInstance, which calls the mediator constructor. The static create and
 * newInstance methods let callers build the factory or a mediator directly, without an existing
 * instance.
 */
package com.altazo.app_common.paging.retailer;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailerRemoteMediator_Factory implements Factory<RetailerRemoteMediator> {
  private final Provider<RetailerRepository> repositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * loadAll, clearKeysOnLoad and useTempDb all come from Boolean providers, so only their argument
   * position in create and the constructor tells them apart. Swapping two of them still compiles.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IRetailerSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public RetailerRemoteMediator_Factory(Provider<RetailerRepository> repositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IRetailerSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public RetailerRemoteMediator get() {
    // The three Boolean values are unboxed into the boolean parameters of newInstance, so a
    // provider returning null throws NullPointerException here, before any mediator exists.
    return newInstance(repositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static RetailerRemoteMediator_Factory create(
      Provider<RetailerRepository> repositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider,
      Provider<IRetailerSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new RetailerRemoteMediator_Factory(repositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static RetailerRemoteMediator newInstance(RetailerRepository repository,
      DatabaseHelper dbHelper, boolean loadAll,
      IRetailerSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb) {
    return new RetailerRemoteMediator(repository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
