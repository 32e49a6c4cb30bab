/*
 * Assembles PurchaseRepository instances from four dependencies: the application repository, the
 * purchase client, the database helper and the logged-in user provider. The factory keeps only
 * providers, so create or the constructor can be called before any dependency exists. get resolves
 * all four at call time and passes them to newInstance, which invokes the repository constructor
 * in that same argument order.
 */
package com.altazo.app_common.repository.purchase;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.PurchaseClient;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PurchaseClient> purchaseClientProvider;

  // Held as a provider, so the database helper is not obtained until get is called.
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public PurchaseRepository_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PurchaseClient> purchaseClientProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.purchaseClientProvider = purchaseClientProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public PurchaseRepository get() {
    // Resolution runs left to right, so a failure in one provider stops the call before the later
    // providers are asked, and no repository is built.
    return newInstance(applicationRepositoryProvider.get(), purchaseClientProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get());
  }

  public static PurchaseRepository_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PurchaseClient> purchaseClientProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new PurchaseRepository_Factory(applicationRepositoryProvider, purchaseClientProvider, dbHelperProvider, loggedInUserProvider);
  }

  public static PurchaseRepository newInstance(ApplicationRepository applicationRepository,
      PurchaseClient purchaseClient, DatabaseHelper dbHelper,
      ILoggedInUserProvider loggedInUserProvider) {
    return new PurchaseRepository(applicationRepository, purchaseClient, dbHelper, loggedInUserProvider);
  }
}
