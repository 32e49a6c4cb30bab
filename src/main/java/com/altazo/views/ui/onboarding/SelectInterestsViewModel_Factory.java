/*
 * Builds SelectInterestsViewModel instances for Dagger from six dependency providers. The
 * constructor or create() stores the providers. Each get() call resolves every provider once and
 * hands the results to newInstance, which is the one place that calls the view model constructor.
 * Callers that already hold resolved dependencies can call newInstance directly and skip the
 * providers.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectInterestsViewModel_Factory implements Factory<SelectInterestsViewModel> {
  /**
   * Each provider field is final and set once in the constructor, so a factory always draws from
   * the same six sources for its whole life.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectInterestsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectInterestsViewModel get() {
    // Every call resolves all six providers again and returns a new view model, so whether two
    // view models share a dependency depends only on how that provider is scoped.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), defaultTagsProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectInterestsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static equivalent of the constructor that does no null checks, so a null provider shows up
    // later as a NullPointerException inside get().
    return new SelectInterestsViewModel_Factory(applicationProvider, loggedInUserProvider, defaultTagsProvider, accountRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  public static SelectInterestsViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, IIdentityTagsProvider defaultTagsProvider,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      SavedStateHandle savedStateHandle) {
    // Any change to the view model constructor's parameters must be mirrored here, in get(), in
    // the fields and in both factory entry points, because they all pass the same six values in
    // this order.
    return new SelectInterestsViewModel(application, loggedInUserProvider, defaultTagsProvider, accountRepository, applicationRepository, savedStateHandle);
  }
}
