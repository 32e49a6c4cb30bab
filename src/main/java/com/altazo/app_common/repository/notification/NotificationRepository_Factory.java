/*
 * Produces NotificationRepository objects for the injection framework. The provider given to
 * create or the constructor is stored, and get resolves a NotificationClient from it and passes it
 * through newInstance.
 */
package com.altazo.app_common.repository.notification;

import com.altazo.app_common.network.NotificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationClient> notificationClientProvider;

  public NotificationRepository_Factory(Provider<NotificationClient> notificationClientProvider) {
    this.notificationClientProvider = notificationClientProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(notificationClientProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationClient> notificationClientProvider) {
    return new NotificationRepository_Factory(notificationClientProvider);
  }

  // Plain constructor call with no null check, so a null client reaches the repository unchanged.
  public static NotificationRepository newInstance(NotificationClient notificationClient) {
    return new NotificationRepository(notificationClient);
  }
}
