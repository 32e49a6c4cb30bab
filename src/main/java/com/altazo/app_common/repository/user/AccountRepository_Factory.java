/*
 * Produces AccountRepository instances that need the Android Application, an account client, the
 * database helper and the logged-in user provider. All four are kept as providers and resolved
 * only when get runs, in that order. They are then passed to newInstance, which calls the
 * repository constructor directly and can be used without any providers.
 */
package com.altazo.app_common.repository.user;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.AccountClient;
import com.altazo.app_common.persistence.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  // Provider of the Android Application object. It is resolved on each get call, the same as the
  // other three providers.
  private final Provider<Application> applicationProvider;

  private final Provider<AccountClient> accountClientProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public AccountRepository_Factory(Provider<Application> applicationProvider,
      Provider<AccountClient> accountClientProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.applicationProvider = applicationProvider;
    this.accountClientProvider = accountClientProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public AccountRepository get() {
    // Every call returns a new AccountRepository. Any exception from a provider propagates, and no
    // partly built repository is returned.
    return newInstance(applicationProvider.get(), accountClientProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get());
  }

  public static AccountRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AccountClient> accountClientProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new AccountRepository_Factory(applicationProvider, accountClientProvider, dbHelperProvider, loggedInUserProvider);
  }

  public static AccountRepository newInstance(Application application,
      AccountClient accountClient, DatabaseHelper dbHelper,
      ILoggedInUserProvider loggedInUserProvider) {
    return new AccountRepository(application, accountClient, dbHelper, loggedInUserProvider);
  }
}
