/*
 * Builds the ContentClient binding from the Application and the Altazo instance. get() resolves
 * the application provider first, then the Altazo provider. It hands both to the static
 * provideContentClient, which calls the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.ContentClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideContentClientFactory implements Factory<ContentClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideContentClientFactory(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ContentClient get() {
    return provideContentClient(applicationProvider.get(), altazoProvider.get());
  }

  public static PersistenceModule_ProvideContentClientFactory create(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideContentClientFactory(applicationProvider, altazoProvider);
  }

  public static ContentClient provideContentClient(Application application, Altazo altazo) {
    // Parameter order is application then altazo, matching the module method. A null result throws
    // a NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideContentClient(application, altazo));
  }
}
