/*
 * Builds EventSearchViewModel instances for Dagger from four dependency providers. The constructor
 * or create only stores the providers, and each get call reads a value from every provider and
 * hands them to newInstance, which calls the ViewModel constructor.
 */
package com.altazo.views.ui.events.search;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSearchViewModel_Factory implements Factory<EventSearchViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  public EventSearchViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventSearchViewModel get() {
    // Every call asks each provider again, so whether this ViewModel shares its logged-in-user
    // provider, repository, database helper or application object with others depends on how those
    // providers are scoped, not on this factory.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static EventSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new EventSearchViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Arguments pass through in the same order as the ViewModel constructor takes them, so
   * reordering that constructor means changing this call and get too.
   */
  public static EventSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
        OfferRepository offerRepository, DatabaseHelper dbHelper, Application application) {
    return new EventSearchViewModel(loggedInUserProvider, offerRepository, dbHelper, application);
  }
}
