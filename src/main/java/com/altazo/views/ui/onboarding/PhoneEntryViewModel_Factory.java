/*
 * Builds PhoneEntryViewModel instances for Dagger from five providers: the Application,
 * ILoggedInUserProvider, ApplicationRepository, AccountRepository and SavedStateHandle.
 * create(...) stores them in a new factory, and each get() resolves all five in that order and
 * passes them to newInstance, which calls the view model constructor. The factory's only state is
 * its final provider fields, so one instance serves repeated get() calls.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneEntryViewModel_Factory implements Factory<PhoneEntryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the five providers without null checks; nothing is resolved here, so a missing
   * dependency only surfaces when get() runs.
   */
  public PhoneEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PhoneEntryViewModel get() {
    // Each call consults every provider again, left to right starting with the Application, and
    // returns a new view model; whether dependencies are shared across view models depends on
    // their bindings, not on this method.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PhoneEntryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PhoneEntryViewModel_Factory(applicationProvider, loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order matches the PhoneEntryViewModel constructor, so any change there must also
   * be made here, in get() and in create(...).
   */
  public static PhoneEntryViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    return new PhoneEntryViewModel(application, loggedInUserProvider, applicationRepository, accountRepository, savedStateHandle);
  }
}
