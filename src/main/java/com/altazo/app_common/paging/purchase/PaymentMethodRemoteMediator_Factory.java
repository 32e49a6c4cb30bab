/*
 * Produces PaymentMethodRemoteMediator objects from six providers: an AccountRepository, a
 * DatabaseHelper, an IPaymentMethodSearchParameters and three Boolean flags. The constructor and
 * create() only store the providers. get() resolves all six in constructor order and forwards the
 * values to newInstance(), which calls the mediator constructor.
 */
package com.altazo.app_common.paging.purchase;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentMethodRemoteMediator_Factory implements Factory<PaymentMethodRemoteMediator> {
  // The repository here is an AccountRepository, unlike the purchase mediators in this package,
  // which take a PurchaseRepository.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // This field and clearKeysOnLoadProvider and useTempDbProvider all have the type
  // Provider<Boolean>. A swap among them still compiles but mixes up the flags.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IPaymentMethodSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public PaymentMethodRemoteMediator_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPaymentMethodSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public PaymentMethodRemoteMediator get() {
    // The providers are queried left to right on every call, and a new mediator is returned each
    // time. Unboxing a null Boolean throws NullPointerException before construction.
    return newInstance(accountRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static PaymentMethodRemoteMediator_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPaymentMethodSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    // Stores the providers without calling any of them.
    return new PaymentMethodRemoteMediator_Factory(accountRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static PaymentMethodRemoteMediator newInstance(AccountRepository accountRepository,
      DatabaseHelper dbHelper, boolean loadAll,
      IPaymentMethodSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb) {
    // The three booleans must stay in the order loadAll, clearKeysOnLoad, useTempDb to match the
    // PaymentMethodRemoteMediator constructor.
    return new PaymentMethodRemoteMediator(accountRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
