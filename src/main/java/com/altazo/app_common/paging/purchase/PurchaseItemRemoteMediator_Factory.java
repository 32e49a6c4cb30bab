/*
 * Produces PurchaseItemRemoteMediator objects from six providers: a PurchaseRepository, a
 * DatabaseHelper, an IPurchaseOrderSearchParameters and three Boolean flags. It takes exactly the
 * same inputs as the purchase-order factory in this package and differs only in the mediator class
 * it builds. get() resolves every provider and forwards the values through newInstance().
 */
package com.altazo.app_common.paging.purchase;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseItemRemoteMediator_Factory implements Factory<PurchaseItemRemoteMediator> {
  // The repository and search-parameter types are shared with the purchase-order mediator, so one
  // set of providers can feed both factories.
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // The providers for loadAll, clearKeysOnLoad and useTempDb have identical types, so only their
  // position keeps them apart.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IPurchaseOrderSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public PurchaseItemRemoteMediator_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public PurchaseItemRemoteMediator get() {
    // Providers are resolved left to right on each call, and every call yields a fresh mediator. A
    // null Boolean fails with NullPointerException during unboxing.
    return newInstance(purchaseRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static PurchaseItemRemoteMediator_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    // Queries none of the providers.
    return new PurchaseItemRemoteMediator_Factory(purchaseRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static PurchaseItemRemoteMediator newInstance(PurchaseRepository purchaseRepository,
      DatabaseHelper dbHelper, boolean loadAll, IPurchaseOrderSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    // Boolean argument order must match the PurchaseItemRemoteMediator constructor, since a swap
    // would compile unnoticed.
    return new PurchaseItemRemoteMediator(purchaseRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
