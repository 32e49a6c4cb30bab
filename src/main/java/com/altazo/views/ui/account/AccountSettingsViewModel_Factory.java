/*
 * Creates an AccountSettingsViewModel for Dagger by resolving an Application, a UserRepository, an
 * AccountRepository and an ILoggedInUserProvider from their providers. It passes them straight to
 * the view model's constructor. Each get() builds a new view model, while each dependency follows
 * its own provider's scope. The static newInstance lets code that already holds the four
 * dependencies build the view model without any providers.
 */
package com.altazo.views.ui.account;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * The four provider fields are set once in the constructor and read only in get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public AccountSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // The argument order is application, user repository, account repository, then logged-in user
    // provider, and it must match the parameter order of the view model's constructor.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new AccountSettingsViewModel_Factory(applicationProvider, userRepositoryProvider, accountRepositoryProvider, loggedInUserProvider);
  }

  public static AccountSettingsViewModel newInstance(Application application,
      UserRepository userRepository, AccountRepository accountRepository,
      ILoggedInUserProvider loggedInUserProvider) {
    // A constructor call never returns null, so no null check is needed.
    return new AccountSettingsViewModel(application, userRepository, accountRepository, loggedInUserProvider);
  }
}
