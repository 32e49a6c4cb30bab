/*
 * Builds ScheduleViewModel instances for Dagger and Hilt from six dependency providers. The
 * constructor, or the equivalent static create, only stores the providers, and no dependency is
 * resolved until get runs. get pulls one value from each provider and hands them to newInstance,
 * which calls the ScheduleViewModel constructor directly. Each get call therefore yields a new
 * view model. Code that already holds the six dependencies can call newInstance itself and bypass
 * the providers.
 */
package com.altazo.views.ui.schedule;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * The handle is fetched through a provider like every other dependency, so the view model
   * receives whatever handle that provider returns at the moment get runs, not one captured when
   * the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ScheduleViewModel_Factory(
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
  public ScheduleViewModel get() {
    // Each provider is queried once per call, left to right in this order, so a provider that
    // throws stops construction before later providers are consulted. No value is cached between
    // calls.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Same as calling the public constructor. Neither path checks for null providers, so a null
    // one fails only later, when get dereferences it.
    return new ScheduleViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static ScheduleViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, PurchaseRepository purchaseRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new ScheduleViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
