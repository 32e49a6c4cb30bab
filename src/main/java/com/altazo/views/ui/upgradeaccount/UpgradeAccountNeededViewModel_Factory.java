/*
 * Builds UpgradeAccountNeededViewModel instances for Dagger. The factory keeps one Provider for
 * each of the two constructor dependencies. Each get() asks both providers for a value and passes
 * them to newInstance, which calls the constructor. create() is the static way to wrap the two
 * providers in a factory, and newInstance can be called directly with dependencies already in
 * hand.
 */
package com.altazo.views.ui.upgradeaccount;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeAccountNeededViewModel_Factory implements Factory<UpgradeAccountNeededViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpgradeAccountNeededViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UpgradeAccountNeededViewModel get() {
    // Providers are asked in constructor-parameter order, with the user provider first. Every call
    // creates a new view model, though a provider may return the same dependency each time.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get());
  }

  public static UpgradeAccountNeededViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpgradeAccountNeededViewModel_Factory(loggedInUserProvider, accountRepositoryProvider);
  }

  public static UpgradeAccountNeededViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository) {
    return new UpgradeAccountNeededViewModel(loggedInUserProvider, accountRepository);
  }
}
