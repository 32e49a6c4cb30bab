/*
 * Builds the AppDatabase through PersistenceModule from the Application. get() fetches the
 * Application from its Provider on every call and passes it to provideAppDatabase.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideAppDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get() asks the module again, so whether one database or several are produced depends on
    // what PersistenceModule returns.
    return provideAppDatabase(applicationProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(applicationProvider);
  }

  public static AppDatabase provideAppDatabase(Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAppDatabase(application));
  }
}
