/*
 * Supplies AssetRemoteMediator objects for Dagger by holding five providers. On each get call it
 * reads one value from each provider and passes them to newInstance, which calls the constructor.
 * Nothing is cached, so each call yields a new mediator. create builds the factory from the
 * providers, while newInstance serves callers that already have the arguments.
 */
package com.altazo.app_common.paging.asset;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.asset.AssetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetRemoteMediator_Factory implements Factory<AssetRemoteMediator> {
  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Unlike the badge factory, the search parameters come before loadAll in every parameter list
   * here; the two Boolean providers share a type, so an ordering slip would still compile.
   */
  private final Provider<AssetSearchParameters> searchParametersProvider;

  private final Provider<Boolean> loadAllProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  public AssetRemoteMediator_Factory(Provider<AssetRepository> assetRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<AssetSearchParameters> searchParametersProvider,
      Provider<Boolean> loadAllProvider, Provider<Boolean> clearKeysOnLoadProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.loadAllProvider = loadAllProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
  }

  @Override
  public AssetRemoteMediator get() {
    // Unboxing the two Boolean values means a null from either provider throws
    // NullPointerException.
    return newInstance(assetRepositoryProvider.get(), dbHelperProvider.get(), searchParametersProvider.get(), loadAllProvider.get(), clearKeysOnLoadProvider.get());
  }

  public static AssetRemoteMediator_Factory create(
      Provider<AssetRepository> assetRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<AssetSearchParameters> searchParametersProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    return new AssetRemoteMediator_Factory(assetRepositoryProvider, dbHelperProvider, searchParametersProvider, loadAllProvider, clearKeysOnLoadProvider);
  }

  public static AssetRemoteMediator newInstance(AssetRepository assetRepository,
      DatabaseHelper dbHelper, AssetSearchParameters searchParameters, boolean loadAll,
      boolean clearKeysOnLoad) {
    return new AssetRemoteMediator(assetRepository, dbHelper, searchParameters, loadAll, clearKeysOnLoad);
  }
}
