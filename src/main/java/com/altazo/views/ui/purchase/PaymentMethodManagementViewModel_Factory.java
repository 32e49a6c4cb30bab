/*
 * Builds PaymentMethodManagementViewModel instances from providers for the logged-in user source,
 * the account repository, the Application, a DatabaseHelper and a SavedStateHandle. The
 * constructor and create() only record the providers. get() resolves all five in declaration order
 * and hands them to newInstance, the single call site of the view model constructor, so every
 * get() returns a new instance.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodManagementViewModel_Factory implements Factory<PaymentMethodManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on each get() call like the others, so the view model receives whatever
   * DatabaseHelper the provider yields at that time.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentMethodManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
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
  public PaymentMethodManagementViewModel get() {
    // Argument order here mirrors newInstance; an exception from any provider stops construction
    // before the view model exists.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentMethodManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodManagementViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * The parameter list and argument order match PaymentMethodsViewModel_Factory.newInstance
   * exactly, yet the two are separate, so a dependency change for one view model does not carry
   * over to the other.
   */
  public static PaymentMethodManagementViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, AccountRepository accountRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new PaymentMethodManagementViewModel(loggedInUserProvider, accountRepository, application, dbHelper, savedStateHandle);
  }
}
