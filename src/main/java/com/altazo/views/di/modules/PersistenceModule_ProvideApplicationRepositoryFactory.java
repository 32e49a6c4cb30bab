/*
 * Builds the ApplicationRepository binding from three inputs: an ApplicationClient, an
 * EnvironmentRepository and the Application. get() resolves the three providers in that order. It
 * hands them to the static provideApplicationRepository, which calls the PersistenceModule
 * singleton and rejects a null result.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.ApplicationClient;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideApplicationRepositoryFactory implements Factory<ApplicationRepository> {
  private final Provider<ApplicationClient> applicationClientProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideApplicationRepositoryFactory(Provider<ApplicationClient> applicationClientProvider, Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<Application> applicationProvider) {
    this.applicationClientProvider = applicationClientProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationRepository get() {
    // This class holds no repository between calls. Each get() resolves all three providers again
    // before calling the module, so any sharing comes from how those providers are scoped.
    return provideApplicationRepository(applicationClientProvider.get(), environmentRepositoryProvider.get(), applicationProvider.get());
  }

  public static PersistenceModule_ProvideApplicationRepositoryFactory create(Provider<ApplicationClient> applicationClientProvider, Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvideApplicationRepositoryFactory(applicationClientProvider, environmentRepositoryProvider, applicationProvider);
  }

  public static ApplicationRepository provideApplicationRepository(ApplicationClient applicationClient, EnvironmentRepository environmentRepository, Application application) {
    // Argument order must match the module method: client, then environment repository, then
    // application. A null repository from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideApplicationRepository(applicationClient, environmentRepository, application));
  }
}
