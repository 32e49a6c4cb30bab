/*
 * Builds MainViewModel instances from eight dependency providers and exposes itself as a Dagger
 * Factory, which is a Provider<MainViewModel>. The constructor only stores the providers. Each
 * get() pulls one value from every provider and hands them through newInstance to the
 * MainViewModel constructor. The static create() is an alternative to the constructor.
 * newInstance() serves callers that already hold resolved dependencies. The parameter order in all
 * three places mirrors the MainViewModel constructor, so a change there must be repeated here.
 */
package com.altazo.views.ui.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The eight provider fields are final and set once. Each is queried again on every get(), so
   * whether a dependency is shared or fresh between ViewModels depends on how its provider is
   * bound, not on this class.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public MainViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Stores the providers without calling them, so building the factory never triggers
    // construction of repositories, the database helper or the Application lookup.
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call creates a new MainViewModel. Java evaluates arguments left to right, so the
    // providers are queried in declaration order, and an exception from any of them aborts the
    // call before the constructor runs.
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), notificationRepositoryProvider.get(), accountRepositoryProvider.get(), liveStreamRepositoryProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Same as the constructor with nothing cached, so two calls give two independent factories.
    return new MainViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, notificationRepositoryProvider, accountRepositoryProvider, liveStreamRepositoryProvider, dbHelperProvider, savedStateHandleProvider, applicationProvider);
  }

  public static MainViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository,
      NotificationRepository notificationRepository, AccountRepository accountRepository,
      LiveStreamRepository liveStreamRepository, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle, Application application) {
    // Forwards already-resolved values unchanged and in the same order to the MainViewModel
    // constructor, bypassing the providers entirely.
    return new MainViewModel(loggedInUserProvider, applicationRepository, notificationRepository, accountRepository, liveStreamRepository, dbHelper, savedStateHandle, application);
  }
}
