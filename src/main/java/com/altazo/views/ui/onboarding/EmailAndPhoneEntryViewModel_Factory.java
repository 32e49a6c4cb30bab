/*
 * Creates EmailAndPhoneEntryViewModel for Dagger from four providers: the Application, an
 * ApplicationRepository, an AccountRepository and a SavedStateHandle. The constructor only stores
 * the providers. get() resolves all four and hands them to newInstance, which calls the view
 * model's constructor with them in the same order.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailAndPhoneEntryViewModel_Factory implements Factory<EmailAndPhoneEntryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * No provider is read here, so no dependency is resolved until get() is called.
   */
  public EmailAndPhoneEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmailAndPhoneEntryViewModel get() {
    // Each call asks every provider again and builds a fresh view model, so two calls never share
    // an instance through this factory. The argument order must match newInstance and the view
    // model's constructor.
    return newInstance(applicationProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static EmailAndPhoneEntryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailAndPhoneEntryViewModel_Factory(applicationProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model without going through any
   * provider.
   */
  public static EmailAndPhoneEntryViewModel newInstance(Application application,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    return new EmailAndPhoneEntryViewModel(application, applicationRepository, accountRepository, savedStateHandle);
  }
}
