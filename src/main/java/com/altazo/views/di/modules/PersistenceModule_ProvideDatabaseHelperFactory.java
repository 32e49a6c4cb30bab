/*
 * Builds the DatabaseHelper binding from two AppDatabase instances, one passed as appDatabase and
 * one as tempDatabase. get() resolves both providers and calls the static provideDatabaseHelper,
 * which delegates to the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.persistence.AppDatabase;
import com.altazo.app_common.persistence.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * This provider has the same type as appDatabaseProvider, so the two are told apart only by
   * their position. Swapping the constructor arguments would swap the databases without any type
   * error.
   */
  private final Provider<AppDatabase> tempDatabaseProvider;

  public PersistenceModule_ProvideDatabaseHelperFactory(Provider<AppDatabase> appDatabaseProvider, Provider<AppDatabase> tempDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.tempDatabaseProvider = tempDatabaseProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(appDatabaseProvider.get(), tempDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideDatabaseHelperFactory create(Provider<AppDatabase> appDatabaseProvider, Provider<AppDatabase> tempDatabaseProvider) {
    return new PersistenceModule_ProvideDatabaseHelperFactory(appDatabaseProvider, tempDatabaseProvider);
  }

  public static DatabaseHelper provideDatabaseHelper(AppDatabase appDatabase, AppDatabase tempDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideDatabaseHelper(appDatabase, tempDatabase));
  }
}
