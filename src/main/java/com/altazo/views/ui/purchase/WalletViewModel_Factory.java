/*
 * Builds WalletViewModel instances for Dagger from seven providers: the logged-in user provider,
 * OfferRepository, AccountRepository, PurchaseRepository, Application, DatabaseHelper and
 * SavedStateHandle. The providers are stored once, through create() or the constructor. Each get()
 * resolves all seven and passes them to newInstance(), which calls the WalletViewModel
 * constructor. Nothing is cached, so every get() returns a new view model.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  /**
   * Held as Providers so each dependency is resolved when get() runs, not when the factory is
   * created.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WalletViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Assignments only; no provider is touched here, so a provider that would fail does not fail
    // until get().
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WalletViewModel get() {
    // Seven get() calls run left to right in field order; an exception from any of them stops the
    // rest and leaves no WalletViewModel.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WalletViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, accountRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static WalletViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AccountRepository accountRepository,
      PurchaseRepository purchaseRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    // Takes already resolved values in the constructor's order, with AccountRepository before
    // PurchaseRepository, matching the fields above.
    return new WalletViewModel(loggedInUserProvider, offerRepository, accountRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
