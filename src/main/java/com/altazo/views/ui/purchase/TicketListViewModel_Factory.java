/*
 * Creates TicketListViewModel objects for Dagger. create() or the constructor stores six providers
 * once: the logged-in user provider, OfferRepository, AccountRepository, Application,
 * DatabaseHelper and SavedStateHandle. Each get() draws a value from every provider and passes
 * them to newInstance(), which invokes the view model constructor. The factory keeps no instance
 * of its own, so repeated get() calls build separate view models.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketListViewModel_Factory implements Factory<TicketListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory builds no
   * dependency.
   */
  public TicketListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TicketListViewModel get() {
    // Providers are asked in argument order, left to right; if one throws, the later ones are not
    // called and no view model is created.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static TicketListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TicketListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, accountRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static TicketListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AccountRepository accountRepository, Application application,
      DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    // Usable without a factory when all six values are already at hand; the parameter order
    // follows the TicketListViewModel constructor.
    return new TicketListViewModel(loggedInUserProvider, offerRepository, accountRepository, application, dbHelper, savedStateHandle);
  }
}
