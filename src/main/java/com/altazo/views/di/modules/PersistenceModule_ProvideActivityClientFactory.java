/*
 * Creates an ActivityClient through PersistenceModule from the Application and the Altazo object.
 * get() asks both stored Providers on every call and forwards to provideActivityClient, which
 * rejects a null result.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.ActivityClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideActivityClientFactory implements Factory<ActivityClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideActivityClientFactory(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ActivityClient get() {
    // The Application is fetched before Altazo here. That is the reverse of the argument order in
    // the AccountClient factory.
    return provideActivityClient(applicationProvider.get(), altazoProvider.get());
  }

  /**
   * Holds the Providers without invoking them.
   */
  public static PersistenceModule_ProvideActivityClientFactory create(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideActivityClientFactory(applicationProvider, altazoProvider);
  }

  public static ActivityClient provideActivityClient(Application application, Altazo altazo) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideActivityClient(application, altazo));
  }
}
