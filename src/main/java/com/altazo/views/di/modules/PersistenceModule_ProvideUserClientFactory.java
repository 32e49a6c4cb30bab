package com.altazo.views.di.modules;

import com.altazo.app_common.network.UserClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideUserClientFactory implements Factory<UserClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideUserClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public UserClient get() {
    // The Altazo instance is taken from its provider on each get(), so reuse of the client follows
    // that provider's scope.
    return provideUserClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideUserClientFactory create(
      Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideUserClientFactory(altazoProvider);
  }

  public static UserClient provideUserClient(Altazo altazo) {
    // A null client from the module throws here.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideUserClient(altazo));
  }
}
