/*
 * Builds FeedSource objects from an ActivityRepository provider and a Long account-id provider.
 * Neither provider is queried until get() runs, and newInstance() lets callers that already hold
 * both values skip the providers.
 */
package com.altazo.app_common.paging.feed;

import com.altazo.app_common.repository.activity.ActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedSource_Factory implements Factory<FeedSource> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<Long> accountIdProvider;

  public FeedSource_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Long> accountIdProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public FeedSource get() {
    // Each call resolves both providers again and returns a new FeedSource. The Long is unboxed
    // into the long parameter, so a provider returning null throws NullPointerException here.
    return newInstance(activityRepositoryProvider.get(), accountIdProvider.get());
  }

  public static FeedSource_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Long> accountIdProvider) {
    return new FeedSource_Factory(activityRepositoryProvider, accountIdProvider);
  }

  public static FeedSource newInstance(ActivityRepository activityRepository, long accountId) {
    return new FeedSource(activityRepository, accountId);
  }
}
