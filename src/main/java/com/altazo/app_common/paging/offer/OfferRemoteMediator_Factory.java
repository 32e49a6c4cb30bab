/*
 * Produces OfferRemoteMediator objects from six providers: an OfferRepository, a DatabaseHelper,
 * an IOfferSearchParameters and three Boolean flags. The constructor and create() only store the
 * providers. get() resolves all six in constructor order and passes the values to newInstance(),
 * which calls the OfferRemoteMediator constructor directly.
 */
package com.altazo.app_common.paging.offer;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfferRemoteMediator_Factory implements Factory<OfferRemoteMediator> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // The fields loadAll, clearKeysOnLoad and useTempDb share the type Provider<Boolean>, so the
  // compiler cannot catch two of them being swapped. Keep each field paired with its own
  // constructor parameter.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IOfferSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public OfferRemoteMediator_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IOfferSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public OfferRemoteMediator get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. Each
    // Boolean is unboxed, so a null flag throws NullPointerException before any mediator is built.
    return newInstance(offerRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static OfferRemoteMediator_Factory create(
      Provider<OfferRepository> offerRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider,
      Provider<IOfferSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new OfferRemoteMediator_Factory(offerRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static OfferRemoteMediator newInstance(OfferRepository offerRepository,
      DatabaseHelper dbHelper, boolean loadAll, IOfferSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    // Argument order must match the OfferRemoteMediator constructor exactly, because its three
    // boolean parameters would silently accept each other's values.
    return new OfferRemoteMediator(offerRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
