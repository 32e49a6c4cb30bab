/*
 * Builds the ApplicationClient binding: get() resolves the Altazo provider and passes the result
 * to the static provideApplicationClient, which delegates to the PersistenceModule singleton.
 * Callers that already hold an Altazo can also use the static method.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.ApplicationClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideApplicationClientFactory implements Factory<ApplicationClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideApplicationClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ApplicationClient get() {
    return provideApplicationClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideApplicationClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideApplicationClientFactory(altazoProvider);
  }

  public static ApplicationClient provideApplicationClient(Altazo altazo) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideApplicationClient(altazo));
  }
}
