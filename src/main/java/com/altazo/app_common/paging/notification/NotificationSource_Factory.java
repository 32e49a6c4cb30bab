/*
 * Produces NotificationSource objects from a NotificationRepository provider, holding the provider
 * and resolving it only when get() is called.
 */
package com.altazo.app_common.paging.notification;

import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationSource_Factory implements Factory<NotificationSource> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationSource_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationSource get() {
    // A new NotificationSource comes back on every call, each built with whatever repository the
    // provider returns at that moment.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationSource_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Only stores the provider and queries nothing, so creating the factory touches no repository.
    return new NotificationSource_Factory(notificationRepositoryProvider);
  }

  public static NotificationSource newInstance(
      NotificationRepository notificationRepository) {
    return new NotificationSource(notificationRepository);
  }
}
