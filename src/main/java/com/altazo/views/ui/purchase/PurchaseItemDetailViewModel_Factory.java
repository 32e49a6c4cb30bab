/*
 * Builds PurchaseItemDetailViewModel instances for Dagger from six dependency providers. create
 * wraps the providers in a factory, and get resolves every provider afresh on each call. get then
 * delegates to newInstance, which is the one place the constructor is called and can also be used
 * directly with ready-made dependencies.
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
 * Holds only providers, never resolved values, so no dependency is fetched until get runs.
 */
public final class PurchaseItemDetailViewModel_Factory implements Factory<PurchaseItemDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PurchaseItemDetailViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PurchaseItemDetailViewModel get() {
    // Each call yields a new view model. The six provider results go to the constructor in
    // parameter order with no null check, so a provider that returns null passes that null
    // straight through.
    return newInstance(loggedInUserProvider.get(), purchaseRepositoryProvider.get(), offerRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing, unlike the key-string factories, which
   * hand out one shared instance.
   */
  public static PurchaseItemDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchaseItemDetailViewModel_Factory(loggedInUserProvider, purchaseRepositoryProvider, offerRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order here fixes the order in which get must supply values. Reordering the
   * constructor means changing both this call and get.
   */
  public static PurchaseItemDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      PurchaseRepository purchaseRepository, OfferRepository offerRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new PurchaseItemDetailViewModel(loggedInUserProvider, purchaseRepository, offerRepository, application, dbHelper, savedStateHandle);
  }
}
