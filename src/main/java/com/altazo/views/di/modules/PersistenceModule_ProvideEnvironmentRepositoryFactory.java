/*
 * Builds the EnvironmentRepository binding from the Application alone. get() resolves the
 * application provider and passes it to the static provideEnvironmentRepository, which asks the
 * PersistenceModule singleton for the repository.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideEnvironmentRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnvironmentRepository get() {
    return provideEnvironmentRepository(applicationProvider.get());
  }

  public static PersistenceModule_ProvideEnvironmentRepositoryFactory create(Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvideEnvironmentRepositoryFactory(applicationProvider);
  }

  public static EnvironmentRepository provideEnvironmentRepository(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites can treat the repository as present.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideEnvironmentRepository(application));
  }
}
