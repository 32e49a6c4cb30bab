/*
 * Builds ToSViewModel instances for Dagger from four dependency providers. The providers are
 * stored through the constructor or create(). Each get() call resolves all of them and passes the
 * results to newInstance, which calls the view model constructor.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToSViewModel_Factory implements Factory<ToSViewModel> {
  /**
   * All four fields are final and assigned only in the constructor; get() reads them but never
   * replaces them.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Application> applicationProvider;

  public ToSViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToSViewModel get() {
    // Each call produces a new ToSViewModel, with its arguments in the constructor's order:
    // account repository, application repository, string resources, then application.
    return newInstance(accountRepositoryProvider.get(), applicationRepositoryProvider.get(), stringResourceProvider.get(), applicationProvider.get());
  }

  public static ToSViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    // Same as the public constructor, and it performs no null checks on the providers.
    return new ToSViewModel_Factory(accountRepositoryProvider, applicationRepositoryProvider, stringResourceProvider, applicationProvider);
  }

  public static ToSViewModel newInstance(AccountRepository accountRepository,
      ApplicationRepository applicationRepository,
      IStringResourceProvider stringResourceProvider, Application application) {
    // Callers with already-resolved dependencies can use this directly; it must change together
    // with get() whenever ToSViewModel's constructor changes.
    return new ToSViewModel(accountRepository, applicationRepository, stringResourceProvider, application);
  }
}
