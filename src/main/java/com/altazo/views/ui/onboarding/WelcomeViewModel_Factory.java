/*
 * Builds WelcomeViewModel instances for Dagger from a SavedStateHandle provider and an
 * AccountRepository provider. Each get() resolves both providers and forwards them to newInstance.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each call resolves both providers again and returns a new WelcomeViewModel.
    return newInstance(savedStateHandleProvider.get(), accountRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new WelcomeViewModel_Factory(savedStateHandleProvider, accountRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountRepository accountRepository) {
    // This is the only call to the WelcomeViewModel constructor; its argument order must follow
    // that constructor.
    return new WelcomeViewModel(savedStateHandle, accountRepository);
  }
}
