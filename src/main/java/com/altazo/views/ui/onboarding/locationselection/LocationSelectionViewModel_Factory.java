/*
 * Builds LocationSelectionViewModel instances by holding one Provider per constructor dependency
 * and resolving all six each time an instance is requested. The injection graph obtains a factory
 * through create and then calls get, which pulls a value from each provider in constructor order
 * and passes them to newInstance. newInstance calls the constructor directly, so it can also build
 * a view model from values already in hand. Nothing is cached here, so whether repeated view
 * models share repositories, Gson or the database helper depends only on how each Provider is
 * scoped.
 */
package com.altazo.views.ui.onboarding.locationselection;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the component can hold this object wherever a Provider of
 * LocationSelectionViewModel is needed.
 */
public final class LocationSelectionViewModel_Factory implements Factory<LocationSelectionViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  public LocationSelectionViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSelectionViewModel get() {
    // Each provider's get runs at this moment, not at factory construction, so dependencies are
    // resolved only when a view model is actually requested; every call builds a new view model.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), retailerRepositoryProvider.get(), gsonProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static LocationSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new LocationSelectionViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, retailerRepositoryProvider, gsonProvider, dbHelperProvider, applicationProvider);
  }

  public static LocationSelectionViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, AccountRepository accountRepository,
      RetailerRepository retailerRepository, Gson gson, DatabaseHelper dbHelper,
      Application application) {
    return new LocationSelectionViewModel(loggedInUserProvider, accountRepository, retailerRepository, gson, dbHelper, application);
  }
}
