/*
 * Builds PurchasesListViewModel instances for Dagger from five providers: the logged-in user
 * source, the purchase repository, the Application, the database helper and the saved state. get
 * pulls one value from each provider per call and forwards them to newInstance, the only place the
 * constructor is called. create exists so callers can obtain a factory without using the
 * constructor.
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
 * Stores providers, not instances, so nothing is resolved until a view model is requested.
 */
public final class PurchasesListViewModel_Factory implements Factory<PurchasesListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PurchasesListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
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
  public PurchasesListViewModel get() {
    // Each call creates a new list view model. Provider results are forwarded unchecked and in
    // constructor order.
    return newInstance(loggedInUserProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Always returns a newly constructed factory; nothing is cached between calls.
   */
  public static PurchasesListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchasesListViewModel_Factory(loggedInUserProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * The order of these parameters dictates the order in which get passes values, so both must
   * change together.
   */
  public static PurchasesListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      PurchaseRepository purchaseRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new PurchasesListViewModel(loggedInUserProvider, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
