/*
 * Produces LocationSource objects from a LocationRepository provider, which stays unresolved until
 * get() asks it for a repository.
 */
package com.altazo.app_common.paging.location;

import com.altazo.common.compose.repository.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationSource_Factory implements Factory<LocationSource> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationSource_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationSource get() {
    // Every call asks the provider again and builds a new LocationSource, so nothing is cached in
    // this factory.
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationSource_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    // Does the same as the public constructor and queries nothing at this point.
    return new LocationSource_Factory(locationRepositoryProvider);
  }

  public static LocationSource newInstance(LocationRepository locationRepository) {
    return new LocationSource(locationRepository);
  }
}
