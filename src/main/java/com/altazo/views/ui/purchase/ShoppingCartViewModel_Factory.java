/*
 * Builds ShoppingCartViewModel instances for Dagger from seven providers, the most of any factory
 * here, since it also needs an account repository alongside the offer and purchase repositories.
 * create wraps the providers, and get resolves all seven anew on every call and passes them to
 * newInstance. newInstance is the only place the constructor is invoked, and it can be called
 * directly with prepared dependencies.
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

/**
 * Holds providers rather than resolved objects, so each dependency is obtained only when get runs.
 */
public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  /**
   * The account repository sits between the offer and purchase repositories in every parameter
   * list here, and that position must be kept consistent across the constructor, create, get and
   * newInstance.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ShoppingCartViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // Produces a new cart view model on each call. The seven provider results are passed straight
    // to newInstance in constructor order, with no null check.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Each call returns a newly built factory; nothing is cached.
   */
  public static ShoppingCartViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ShoppingCartViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, accountRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Defines the argument order that get follows, so adding, removing or reordering a constructor
   * parameter means updating this signature, the call below and get together.
   */
  public static ShoppingCartViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AccountRepository accountRepository,
      PurchaseRepository purchaseRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new ShoppingCartViewModel(loggedInUserProvider, offerRepository, accountRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
