/*
 * Builds the ChatClient binding from the Altazo instance and the ApplicationRepository. get()
 * resolves both providers and calls the static provideChatClient, which delegates to the
 * PersistenceModule singleton. Because the repository is an input, each get() also resolves the
 * ApplicationRepository provider.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.ChatClient;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChatClientFactory implements Factory<ChatClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public PersistenceModule_ProvideChatClientFactory(Provider<Altazo> altazoProvider, Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ChatClient get() {
    return provideChatClient(altazoProvider.get(), applicationRepositoryProvider.get());
  }

  public static PersistenceModule_ProvideChatClientFactory create(Provider<Altazo> altazoProvider, Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new PersistenceModule_ProvideChatClientFactory(altazoProvider, applicationRepositoryProvider);
  }

  public static ChatClient provideChatClient(Altazo altazo, ApplicationRepository applicationRepository) {
    // A null from the module method becomes a NullPointerException, so any ChatClient handed out
    // by this factory is non-null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideChatClient(altazo, applicationRepository));
  }
}
