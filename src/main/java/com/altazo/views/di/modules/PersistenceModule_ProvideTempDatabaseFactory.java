/*
 * Supplies an AppDatabase to Dagger by taking the Application from its provider and passing it to
 * PersistenceModule.INSTANCE.provideTempDatabase. The module method runs again on each get(), so
 * whether callers share one database depends on how the module and the component scope this
 * binding.
 */
package com.altazo.views.di.modules;

import android.app.Application;

import com.altazo.app_common.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideTempDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideTempDatabaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideTempDatabase(applicationProvider.get());
  }

  public static PersistenceModule_ProvideTempDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvideTempDatabaseFactory(applicationProvider);
  }

  public static AppDatabase provideTempDatabase(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // injection site never receives a null database.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideTempDatabase(application));
  }
}
