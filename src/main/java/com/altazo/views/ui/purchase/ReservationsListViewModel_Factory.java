/*
 * Builds ReservationsListViewModel instances for Dagger from six providers, including both an
 * offer repository and a purchase repository. create wraps the providers in a new factory, and get
 * resolves all six on every call. get then passes them to newInstance, which is the single point
 * where the constructor is called.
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

/**
 * Only providers are held, so the repositories and other dependencies are fetched lazily on each
 * get.
 */
public final class ReservationsListViewModel_Factory implements Factory<ReservationsListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * In this class the offer repository comes before the purchase repository, the reverse of the
   * item-detail factory, so the order must be checked per class when editing.
   */
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReservationsListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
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
  public ReservationsListViewModel get() {
    // Returns a new view model per call. Values are handed over exactly as the providers return
    // them, with no null check.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Creates a fresh factory on every call; no sharing takes place.
   */
  public static ReservationsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReservationsListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order here must match both the constructor and the argument order in get; the offer
   * repository precedes the purchase repository.
   */
  public static ReservationsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, PurchaseRepository purchaseRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new ReservationsListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
