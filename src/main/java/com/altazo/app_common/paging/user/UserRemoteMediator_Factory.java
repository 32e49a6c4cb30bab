/*
 * Supplies UserRemoteMediator instances through Dagger's Factory interface. The constructor stores
 * eleven providers. Each get call reads every one of them once, in constructor parameter order,
 * and forwards the values to newInstance, which calls the mediator constructor. Each call
 * therefore yields a new mediator built from whatever the providers return at that moment. The
 * static create and newInstance methods build the factory or a mediator without an existing
 * instance.
 */
package com.altazo.app_common.paging.user;

import android.location.Location;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class UserRemoteMediator_Factory implements Factory<UserRemoteMediator> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * accountId and distance are held boxed, but newInstance takes primitive long and double. get
   * unboxes them, so a null from either provider throws NullPointerException.
   */
  private final Provider<Long> accountIdProvider;

  private final Provider<String> keywordProvider;

  private final Provider<Double> distanceProvider;

  private final Provider<List<Long>> audienceIdsProvider;

  private final Provider<Location> locationProvider;

  /**
   * useTempDb is likewise unboxed to a boolean in get, so this provider must not return null.
   */
  private final Provider<Boolean> useTempDbProvider;

  /**
   * The Endpoint value is read fresh on every get, so a provider that returns different Endpoint
   * values yields mediators built with different Endpoint values from one factory.
   */
  private final Provider<UserRemoteMediator.Endpoint> endPointProvider;

  private final Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider;

  public UserRemoteMediator_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Long> accountIdProvider, Provider<String> keywordProvider,
      Provider<Double> distanceProvider, Provider<List<Long>> audienceIdsProvider,
      Provider<Location> locationProvider, Provider<Boolean> useTempDbProvider,
      Provider<UserRemoteMediator.Endpoint> endPointProvider,
      Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.accountIdProvider = accountIdProvider;
    this.keywordProvider = keywordProvider;
    this.distanceProvider = distanceProvider;
    this.audienceIdsProvider = audienceIdsProvider;
    this.locationProvider = locationProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.endPointProvider = endPointProvider;
    this.eventAttendanceSearchParametersProvider = eventAttendanceSearchParametersProvider;
  }

  @Override
  public UserRemoteMediator get() {
    // Reading all providers here means each mediator captures the values current at this call. A
    // later change in what a provider returns affects only mediators built afterwards.
    return newInstance(userRepositoryProvider.get(), offerRepositoryProvider.get(), dbHelperProvider.get(), accountIdProvider.get(), keywordProvider.get(), distanceProvider.get(), audienceIdsProvider.get(), locationProvider.get(), useTempDbProvider.get(), endPointProvider.get(), eventAttendanceSearchParametersProvider.get());
  }

  public static UserRemoteMediator_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Long> accountIdProvider, Provider<String> keywordProvider,
      Provider<Double> distanceProvider, Provider<List<Long>> audienceIdsProvider,
      Provider<Location> locationProvider, Provider<Boolean> useTempDbProvider,
      Provider<UserRemoteMediator.Endpoint> endPointProvider,
      Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider) {
    return new UserRemoteMediator_Factory(userRepositoryProvider, offerRepositoryProvider, dbHelperProvider, accountIdProvider, keywordProvider, distanceProvider, audienceIdsProvider, locationProvider, useTempDbProvider, endPointProvider, eventAttendanceSearchParametersProvider);
  }

  /**
   * Takes plain values instead of providers, so a caller holding them can build a mediator without
   * Dagger. The location and the list are passed straight to the constructor.
   */
  public static UserRemoteMediator newInstance(UserRepository userRepository,
      OfferRepository offerRepository, DatabaseHelper dbHelper, long accountId, String keyword,
      double distance, List<Long> audienceIds, Location location, boolean useTempDb,
      UserRemoteMediator.Endpoint endPoint,
      IEventAttendanceSearchParameters eventAttendanceSearchParameters) {
    return new UserRemoteMediator(userRepository, offerRepository, dbHelper, accountId, keyword, distance, audienceIds, location, useTempDb, endPoint, eventAttendanceSearchParameters);
  }
}
