/*
 * Builds MoreViewModel instances from five injected dependencies, including the Application. A
 * factory is made through the constructor or the static create and stores only providers. Each get
 * resolves every provider and hands the results to newInstance, which calls the MoreViewModel
 * constructor in the same argument order. Whether a resolved value is shared or new depends on the
 * binding behind that Provider.
 */
package com.altazo.views.ui.more;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * The fields stay Providers so that each get resolves dependencies at call time; building the
   * factory itself needs none of them yet.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MoreGridItemProvider> gridItemProvider;

  private final Provider<Application> applicationProvider;

  public MoreViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MoreGridItemProvider> gridItemProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.gridItemProvider = gridItemProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoreViewModel get() {
    // The five types passed here are all different. Reordering arguments here or in newInstance
    // therefore breaks compilation instead of silently miswiring the view model.
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), gridItemProvider.get(), applicationProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MoreGridItemProvider> gridItemProvider, Provider<Application> applicationProvider) {
    // Pure wrapping step: no provider is read until get runs.
    return new MoreViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, gridItemProvider, applicationProvider);
  }

  public static MoreViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      MoreGridItemProvider gridItemProvider, Application application) {
    // Path for callers that already hold concrete dependencies; it bypasses the providers and
    // constructs directly.
    return new MoreViewModel(loggedInUserProvider, applicationRepository, accountRepository, gridItemProvider, application);
  }
}
