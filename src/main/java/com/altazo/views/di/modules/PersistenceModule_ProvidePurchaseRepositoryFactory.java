/*
 * Builds the PurchaseRepository binding from four inputs: the ApplicationRepository, a
 * PurchaseClient, the DatabaseHelper and the ILoggedInUserProvider. get() resolves the four
 * providers in that order and hands the values to the static providePurchaseRepository, which
 * delegates to the PersistenceModule singleton. The module also has its own provide methods for
 * each of these four input types.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.PurchaseClient;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PurchaseClient> purchaseClientProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * This is a Provider<ILoggedInUserProvider>, hence the doubled name; get() yields the user
   * provider object itself, not a user.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProviderProvider;

  public PersistenceModule_ProvidePurchaseRepositoryFactory(Provider<ApplicationRepository> applicationRepositoryProvider, Provider<PurchaseClient> purchaseClientProvider, Provider<DatabaseHelper> dbHelperProvider, Provider<ILoggedInUserProvider> loggedInUserProviderProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.purchaseClientProvider = purchaseClientProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProviderProvider = loggedInUserProviderProvider;
  }

  @Override
  public PurchaseRepository get() {
    // All four providers are resolved before the module runs, so a failure in any of them surfaces
    // from this get() and no repository is built.
    return providePurchaseRepository(applicationRepositoryProvider.get(), purchaseClientProvider.get(), dbHelperProvider.get(), loggedInUserProviderProvider.get());
  }

  public static PersistenceModule_ProvidePurchaseRepositoryFactory create(Provider<ApplicationRepository> applicationRepositoryProvider, Provider<PurchaseClient> purchaseClientProvider, Provider<DatabaseHelper> dbHelperProvider, Provider<ILoggedInUserProvider> loggedInUserProviderProvider) {
    return new PersistenceModule_ProvidePurchaseRepositoryFactory(applicationRepositoryProvider, purchaseClientProvider, dbHelperProvider, loggedInUserProviderProvider);
  }

  public static PurchaseRepository providePurchaseRepository(ApplicationRepository applicationRepository, PurchaseClient purchaseClient, DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider) {
    // A null repository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePurchaseRepository(applicationRepository, purchaseClient, dbHelper, loggedInUserProvider));
  }
}
