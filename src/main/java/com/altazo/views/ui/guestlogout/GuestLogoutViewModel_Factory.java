/*
 * Builds GuestLogoutViewModel instances. The factory holds a provider for the logged-in user and
 * one for the account repository. get() resolves both on every call and hands them to newInstance,
 * which calls the view model constructor. create() wraps given providers in a new factory without
 * checking them.
 */
package com.altazo.views.ui.guestlogout;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestLogoutViewModel_Factory implements Factory<GuestLogoutViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GuestLogoutViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GuestLogoutViewModel get() {
    // Resolves the user provider before the account repository, since Java evaluates arguments
    // left to right. Each call yields a new view model.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get());
  }

  public static GuestLogoutViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GuestLogoutViewModel_Factory(loggedInUserProvider, accountRepositoryProvider);
  }

  public static GuestLogoutViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository) {
    return new GuestLogoutViewModel(loggedInUserProvider, accountRepository);
  }
}
