/*
 * Builds EmailEntryViewModel instances for Dagger from four providers: the Application,
 * ApplicationRepository, AccountRepository and SavedStateHandle. create(...) wraps them, and each
 * get() resolves all four in that order and passes them to newInstance, which calls the view model
 * constructor. The factory holds only its final provider fields, so it can serve any number of
 * get() calls.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailEntryViewModel_Factory implements Factory<EmailEntryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EmailEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmailEntryViewModel get() {
    // Returns a new view model on every call, consulting each provider afresh; whether the
    // repositories are shared between view models is decided by their bindings, not by this
    // method.
    return newInstance(applicationProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static EmailEntryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailEntryViewModel_Factory(applicationProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order mirrors the EmailEntryViewModel constructor, so changing that constructor
   * means changing this method, get() and create(...) together.
   */
  public static EmailEntryViewModel newInstance(Application application,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    return new EmailEntryViewModel(application, applicationRepository, accountRepository, savedStateHandle);
  }
}
