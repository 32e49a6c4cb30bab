/*
 * Builds LocationSearchViewModel objects from providers for the logged-in user, the location
 * repository and the Application. The providers are stored when the factory is built through the
 * constructor or create(), and they are resolved only inside get(). get() passes the resolved
 * values to newInstance(), which constructs a new view model on every call.
 */
package com.altazo.views.ui.filter.location;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.common.compose.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public LocationSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Every call reads all three providers again and constructs a separate view model. The
    // argument order must match the order of the LocationSearchViewModel constructor parameters.
    return newInstance(loggedInUserProvider.get(), locationRepositoryProvider.get(), applicationProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LocationSearchViewModel_Factory(loggedInUserProvider, locationRepositoryProvider, applicationProvider);
  }

  /**
   * Lets code that already holds a repository, user provider and Application build the view model
   * without any provider indirection.
   */
  public static LocationSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      LocationRepository locationRepository, Application application) {
    return new LocationSearchViewModel(loggedInUserProvider, locationRepository, application);
  }
}
