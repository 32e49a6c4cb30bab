/*
 * Dagger factory that builds a CustomListContentRemoteMediator from eight providers held since
 * construction. Each get() asks every provider for its current value and passes the values to
 * newInstance, so each call creates a new mediator and nothing is cached here. create wraps a set
 * of providers in a factory, and newInstance makes the same constructor call for code that already
 * has the values.
 */
package com.altazo.app_common.paging.custom_list;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListContentRemoteMediator_Factory implements Factory<CustomListContentRemoteMediator> {
  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // The three flags and the list id are held as boxed Provider types because Provider needs an
  // object type argument.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Long> customListIdProvider;

  public CustomListContentRemoteMediator_Factory(
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Long> customListIdProvider) {
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.customListIdProvider = customListIdProvider;
  }

  @Override
  public CustomListContentRemoteMediator get() {
    // The Boolean and Long values are unboxed into newInstance's primitive parameters, so a
    // provider that returns null throws NullPointerException here. The argument order must match
    // the mediator constructor.
    return newInstance(retailerRepositoryProvider.get(), contentRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get(), searchParametersProvider.get(), customListIdProvider.get());
  }

  public static CustomListContentRemoteMediator_Factory create(
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Long> customListIdProvider) {
    return new CustomListContentRemoteMediator_Factory(retailerRepositoryProvider, contentRepositoryProvider, dbHelperProvider, loadAllProvider, clearKeysOnLoadProvider, useTempDbProvider, searchParametersProvider, customListIdProvider);
  }

  public static CustomListContentRemoteMediator newInstance(
      RetailerRepository retailerRepository, ContentRepository contentRepository,
      DatabaseHelper dbHelper, boolean loadAll, boolean clearKeysOnLoad, boolean useTempDb,
      GenericSearchParameters searchParameters, long customListId) {
    // Parameters pass straight through in declaration order; loadAll, clearKeysOnLoad, useTempDb
    // and customListId arrive as primitives.
    return new CustomListContentRemoteMediator(retailerRepository, contentRepository, dbHelper, loadAll, clearKeysOnLoad, useTempDb, searchParameters, customListId);
  }
}
