/*
 * Builds DatabaseHelper objects for Dagger from two AppDatabase providers, reading both on each
 * get and passing them to the DatabaseHelper constructor via newInstance.
 */
package com.altazo.app_common.persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Both providers have type Provider<AppDatabase>, so only parameter order separates appDatabase
   * from tempDatabase. Swapping them in create or in the constructor still compiles.
   */
  private final Provider<AppDatabase> tempDatabaseProvider;

  public DatabaseHelper_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppDatabase> tempDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.tempDatabaseProvider = tempDatabaseProvider;
  }

  @Override
  public DatabaseHelper get() {
    return newInstance(appDatabaseProvider.get(), tempDatabaseProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppDatabase> tempDatabaseProvider) {
    return new DatabaseHelper_Factory(appDatabaseProvider, tempDatabaseProvider);
  }

  public static DatabaseHelper newInstance(AppDatabase appDatabase, AppDatabase tempDatabase) {
    return new DatabaseHelper(appDatabase, tempDatabase);
  }
}
