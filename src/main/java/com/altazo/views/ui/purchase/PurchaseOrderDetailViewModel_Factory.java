/*
 * Builds PurchaseOrderDetailViewModel instances for Dagger from five dependency providers: the
 * logged-in user source, the purchase repository, the Application, the database helper and the
 * saved state. create wraps the providers, and get resolves each one anew on every call and hands
 * the results to newInstance. newInstance is the single place the constructor is invoked.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so each dependency is looked up lazily per get call.
 */
public final class PurchaseOrderDetailViewModel_Factory implements Factory<PurchaseOrderDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PurchaseOrderDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PurchaseOrderDetailViewModel get() {
    // A fresh view model is returned on each call. Provider results are not null-checked here and
    // reach the constructor exactly as returned.
    return newInstance(loggedInUserProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call builds a separate factory; no instance is reused.
   */
  public static PurchaseOrderDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchaseOrderDetailViewModel_Factory(loggedInUserProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * This factory has no offer repository, unlike the item-detail factory. Any change to the
   * constructor's parameters must be mirrored here and in get.
   */
  public static PurchaseOrderDetailViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, PurchaseRepository purchaseRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new PurchaseOrderDetailViewModel(loggedInUserProvider, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
