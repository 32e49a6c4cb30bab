/*
 * Builds PaymentMethodsViewModel instances from the same five provider types used for
 * PaymentMethodManagementViewModel: logged-in user source, account repository, Application,
 * DatabaseHelper and SavedStateHandle. The providers are stored at construction, resolved in order
 * on every get() and forwarded to newInstance, the one place the view model constructor is called.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Because the handle is fetched inside get(), each created view model gets the handle the
   * provider returns at that call, not one fixed when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentMethodsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Left-to-right evaluation queries providers in field order; a throwing provider means no view
    // model is returned.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodsViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers for callers that already hold every dependency.
   */
  public static PaymentMethodsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new PaymentMethodsViewModel(loggedInUserProvider, accountRepository, application, dbHelper, savedStateHandle);
  }
}
