/*
 * Builds the CustomListClient binding, which needs a ContentClient as well as the Altazo instance
 * and the Application. get() resolves the three providers in the order altazo, application,
 * content client. It passes them to the static provideCustomListClient, which delegates to the
 * PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.ContentClient;
import com.altazo.app_common.network.CustomListClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCustomListClientFactory implements Factory<CustomListClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentClient> contentClientProvider;

  public PersistenceModule_ProvideCustomListClientFactory(Provider<Altazo> altazoProvider, Provider<Application> applicationProvider, Provider<ContentClient> contentClientProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
    this.contentClientProvider = contentClientProvider;
  }

  @Override
  public CustomListClient get() {
    // Resolving contentClientProvider here means the ContentClient binding is resolved before the
    // module method runs, so a failure there surfaces from this get().
    return provideCustomListClient(altazoProvider.get(), applicationProvider.get(), contentClientProvider.get());
  }

  public static PersistenceModule_ProvideCustomListClientFactory create(Provider<Altazo> altazoProvider, Provider<Application> applicationProvider, Provider<ContentClient> contentClientProvider) {
    return new PersistenceModule_ProvideCustomListClientFactory(altazoProvider, applicationProvider, contentClientProvider);
  }

  public static CustomListClient provideCustomListClient(Altazo altazo, Application application, ContentClient contentClient) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCustomListClient(altazo, application, contentClient));
  }
}
