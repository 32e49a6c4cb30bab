/*
 * Builds the RetailerClient binding from the Application and the Altazo instance. get() resolves
 * the application provider before the Altazo provider. It passes both to the static
 * provideRetailerClient, which delegates to the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.RetailerClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRetailerClientFactory implements Factory<RetailerClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideRetailerClientFactory(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public RetailerClient get() {
    return provideRetailerClient(applicationProvider.get(), altazoProvider.get());
  }

  public static PersistenceModule_ProvideRetailerClientFactory create(Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideRetailerClientFactory(applicationProvider, altazoProvider);
  }

  public static RetailerClient provideRetailerClient(Application application, Altazo altazo) {
    // Parameters follow the module method's order, application then altazo. A null client from the
    // module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideRetailerClient(application, altazo));
  }
}
