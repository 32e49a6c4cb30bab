/*
 * Builds the NotificationClient binding: get() resolves the Altazo provider and passes it to the
 * static provideNotificationClient, which delegates to the PersistenceModule singleton. This class
 * keeps no client, so each get() calls the module method again.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.NotificationClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideNotificationClientFactory implements Factory<NotificationClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideNotificationClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public NotificationClient get() {
    return provideNotificationClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideNotificationClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideNotificationClientFactory(altazoProvider);
  }

  public static NotificationClient provideNotificationClient(Altazo altazo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideNotificationClient(altazo));
  }
}
