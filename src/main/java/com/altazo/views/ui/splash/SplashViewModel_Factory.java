/*
 * Builds SplashViewModel instances for Dagger and Hilt from five dependency providers.
 * Construction, whether through the public constructor or create, only stores the providers. get
 * resolves each one and forwards the results to newInstance, which invokes the SplashViewModel
 * constructor. Every get call produces a new view model. Callers holding ready dependencies may
 * call newInstance directly and skip the providers.
 */
package com.altazo.views.ui.splash;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The saved state handle is resolved per get call like the other dependencies, not fixed when
   * the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SplashViewModel_Factory(Provider<Application> applicationProvider,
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
  public SplashViewModel get() {
    // Providers are read in this exact left-to-right order on every call, and the order matches
    // newInstance's parameters. If one provider throws, the providers after it are never asked.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Equivalent to the public constructor. No provider is checked for null here, so a null
    // provider surfaces only as a failure inside get.
    return new SplashViewModel_Factory(applicationProvider, loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  public static SplashViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, ApplicationRepository applicationRepository,
      AccountRepository accountRepository, SavedStateHandle savedStateHandle) {
    // Arguments pass straight to the constructor in the same order, with no checks or
    // transformation.
    return new SplashViewModel(application, loggedInUserProvider, applicationRepository, accountRepository, savedStateHandle);
  }
}
