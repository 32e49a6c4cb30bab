/*
 * Builds PeopleSearchViewModel for Dagger from four dependencies: the logged-in user provider, a
 * user repository, a database helper and the Application. The factory stores one Provider per
 * dependency. get() resolves all four and passes them to newInstance, which calls the constructor,
 * and create() is the static way to build the factory from the providers.
 */
package com.altazo.views.ui.user.search;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleSearchViewModel_Factory implements Factory<PeopleSearchViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  public PeopleSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PeopleSearchViewModel get() {
    // Values are requested in constructor order (user provider, repository, database helper,
    // Application), so this argument order must match PeopleSearchViewModel's constructor. Every
    // call creates a new view model.
    return newInstance(loggedInUserProvider.get(), userRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static PeopleSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    return new PeopleSearchViewModel_Factory(loggedInUserProvider, userRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this directly and bypass the
   * providers.
   */
  public static PeopleSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      UserRepository userRepository, DatabaseHelper dbHelper, Application application) {
    return new PeopleSearchViewModel(loggedInUserProvider, userRepository, dbHelper, application);
  }
}
