/*
 * Creates an AccountClient through PersistenceModule from three inputs: the Altazo object, the
 * Application and a UserClient. The factory keeps a Provider for each input. Every get() call asks
 * all three and passes the results on, so any cost of building a UserClient is paid again per call
 * unless its Provider caches.
 */
package com.altazo.views.di.modules;

import android.app.Application;
import com.altazo.app_common.network.AccountClient;
import com.altazo.app_common.network.UserClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAccountClientFactory implements Factory<AccountClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserClient> userClientProvider;

  public PersistenceModule_ProvideAccountClientFactory(Provider<Altazo> altazoProvider, Provider<Application> applicationProvider, Provider<UserClient> userClientProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public AccountClient get() {
    // Arguments are evaluated left to right, so Altazo is obtained first, then the Application,
    // then the UserClient.
    return provideAccountClient(altazoProvider.get(), applicationProvider.get(), userClientProvider.get());
  }

  /**
   * Only stores the Providers; nothing is built until get().
   */
  public static PersistenceModule_ProvideAccountClientFactory create(Provider<Altazo> altazoProvider, Provider<Application> applicationProvider, Provider<UserClient> userClientProvider) {
    return new PersistenceModule_ProvideAccountClientFactory(altazoProvider, applicationProvider, userClientProvider);
  }

  public static AccountClient provideAccountClient(Altazo altazo, Application application, UserClient userClient) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAccountClient(altazo, application, userClient));
  }
}
