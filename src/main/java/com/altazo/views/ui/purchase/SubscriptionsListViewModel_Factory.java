/*
 * Builds SubscriptionsListViewModel instances for Dagger from six providers: the logged-in user
 * provider, OfferRepository, PurchaseRepository, Application, DatabaseHelper and SavedStateHandle.
 * create() or the constructor stores the providers once. Each get() then pulls one value from
 * every provider and hands them to newInstance(), which calls the view model constructor. No
 * instance is cached, so each get() yields a new view model.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsListViewModel_Factory implements Factory<SubscriptionsListViewModel> {
  /**
   * Each dependency is kept as a Provider rather than a value, so it is resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SubscriptionsListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SubscriptionsListViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in field order; an
    // exception from any provider aborts construction before the view model exists.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static SubscriptionsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubscriptionsListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static SubscriptionsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, PurchaseRepository purchaseRepository, Application application,
      DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    // Static, so callers that already hold plain values can build the view model without a factory
    // instance; the parameter order mirrors the SubscriptionsListViewModel constructor.
    return new SubscriptionsListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
