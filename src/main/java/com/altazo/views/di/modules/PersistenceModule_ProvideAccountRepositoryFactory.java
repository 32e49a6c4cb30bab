/*
 * Produces an AccountRepository through PersistenceModule from four inputs: the Application, an
 * AccountClient, a DatabaseHelper and an ILoggedInUserProvider. Each input comes from its own
 * stored Provider. get() asks all four Providers in parameter order and hands the results to the
 * static provideAccountRepository, which can also be called directly with ready objects and fails
 * fast on a null result.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.AccountClient;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<Application> applicationProvider;

  /**
   * Yields the network client that the repository wraps; asked anew on each get().
   */
  private final Provider<AccountClient> accountClientProvider;

  /**
   * Yields the DatabaseHelper passed as dbHelper.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * The repeated suffix is literal: this Provider supplies the loggedInUserProvider argument.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProviderProvider;

  public PersistenceModule_ProvideAccountRepositoryFactory(Provider<Application> applicationProvider, Provider<AccountClient> accountClientProvider, Provider<DatabaseHelper> dbHelperProvider, Provider<ILoggedInUserProvider> loggedInUserProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.accountClientProvider = accountClientProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProviderProvider = loggedInUserProviderProvider;
  }

  @Override
  public AccountRepository get() {
    // Java evaluates these left to right, so the Application, AccountClient, DatabaseHelper and
    // logged-in user provider are fetched in that order, and a Provider that throws stops the
    // later ones from running.
    return provideAccountRepository(applicationProvider.get(), accountClientProvider.get(), dbHelperProvider.get(), loggedInUserProviderProvider.get());
  }

  /**
   * Mirrors the constructor and calls no Provider, so building the factory has no side effects.
   */
  public static PersistenceModule_ProvideAccountRepositoryFactory create(Provider<Application> applicationProvider, Provider<AccountClient> accountClientProvider, Provider<DatabaseHelper> dbHelperProvider, Provider<ILoggedInUserProvider> loggedInUserProviderProvider) {
    return new PersistenceModule_ProvideAccountRepositoryFactory(applicationProvider, accountClientProvider, dbHelperProvider, loggedInUserProviderProvider);
  }

  public static AccountRepository provideAccountRepository(Application application, AccountClient accountClient, DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider) {
    // Throws NullPointerException if PersistenceModule returns null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAccountRepository(application, accountClient, dbHelper, loggedInUserProvider));
  }
}
