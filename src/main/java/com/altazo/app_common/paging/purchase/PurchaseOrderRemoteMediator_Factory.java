/*
 * Produces PurchaseOrderRemoteMediator objects from six providers: a PurchaseRepository, a
 * DatabaseHelper, an IPurchaseOrderSearchParameters and three Boolean flags. The constructor and
 * create() only keep the providers. get() resolves them in constructor order and passes the values
 * to newInstance(), which calls the mediator constructor directly.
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
public final class PurchaseOrderRemoteMediator_Factory implements Factory<PurchaseOrderRemoteMediator> {
  // The provider types match those of the purchase-item factory, so the two factories differ only
  // in the mediator they construct.
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // The providers for loadAll, clearKeysOnLoad and useTempDb share one type, so each must stay
  // bound to its matching constructor parameter; the compiler will not flag a mix-up.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IPurchaseOrderSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public PurchaseOrderRemoteMediator_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider,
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
  public PurchaseOrderRemoteMediator get() {
    // Each call queries all six providers left to right and builds a new mediator. Unboxing a null
    // Boolean throws NullPointerException before construction starts.
    return newInstance(purchaseRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static PurchaseOrderRemoteMediator_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    // Stores the providers without resolving any of them.
    return new PurchaseOrderRemoteMediator_Factory(purchaseRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static PurchaseOrderRemoteMediator newInstance(PurchaseRepository purchaseRepository,
      DatabaseHelper dbHelper, boolean loadAll,
      IPurchaseOrderSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb) {
    // Argument order mirrors the PurchaseOrderRemoteMediator constructor; swapping two booleans
    // here would still compile.
    return new PurchaseOrderRemoteMediator(purchaseRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
