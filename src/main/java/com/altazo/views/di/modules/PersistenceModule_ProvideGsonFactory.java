/*
 * Supplies the Gson binding: get() resolves the Altazo provider and hands the instance to the
 * static provideGson. That method delegates to the PersistenceModule singleton, whose method
 * receives the Altazo.
 */
package com.altazo.views.di.modules;

import com.altazo.sdk.Altazo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideGsonFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public Gson get() {
    return provideGson(altazoProvider.get());
  }

  public static PersistenceModule_ProvideGsonFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideGsonFactory(altazoProvider);
  }

  public static Gson provideGson(Altazo altazo) {
    // A null Gson from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideGson(altazo));
  }
}
