/*
 * Builds NotificationListViewModel instances from three dependencies: the logged-in user provider,
 * the notification repository and a SavedStateHandle. The factory keeps only Providers. Each get
 * resolves all three and passes them to newInstance, which calls the view model constructor in
 * matching order.
 */
package com.altazo.views.ui.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  /**
   * Holding Providers defers every lookup to get, so creating the factory requires none of the
   * dependencies.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NotificationListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // One resolution per provider per call. The three types differ, so argument order errors are
    // caught at compile time.
    return newInstance(loggedInUserProvider.get(), notificationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Just wraps the providers; nothing is resolved here.
    return new NotificationListViewModel_Factory(loggedInUserProvider, notificationRepositoryProvider, savedStateHandleProvider);
  }

  public static NotificationListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      NotificationRepository notificationRepository, SavedStateHandle savedStateHandle) {
    // Builds the view model from already-resolved dependencies without going through any Provider.
    return new NotificationListViewModel(loggedInUserProvider, notificationRepository, savedStateHandle);
  }
}
