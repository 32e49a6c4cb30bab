/*
 * Builds LandingViewModel instances for Dagger from an AccountRepository provider and an
 * Application provider. create(...) wraps them, and each get() resolves both and calls
 * newInstance, which forwards them to the view model constructor in the same order.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public LandingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LandingViewModel get() {
    // Resolves the account repository before the Application, because Java evaluates arguments
    // left to right, and builds a fresh view model on every call.
    return newInstance(accountRepositoryProvider.get(), applicationProvider.get());
  }

  public static LandingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LandingViewModel_Factory(accountRepositoryProvider, applicationProvider);
  }

  public static LandingViewModel newInstance(AccountRepository accountRepository,
      Application application) {
    return new LandingViewModel(accountRepository, application);
  }
}
