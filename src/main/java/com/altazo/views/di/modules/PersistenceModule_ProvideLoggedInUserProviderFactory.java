/*
 * Supplies the ILoggedInUserProvider binding, which needs no inputs. get() calls the static
 * provideLoggedInUserProvider, which asks the PersistenceModule singleton and rejects a null
 * result.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvideLoggedInUserProviderFactory implements Factory<ILoggedInUserProvider> {
  @Override
  public ILoggedInUserProvider get() {
    return provideLoggedInUserProvider();
  }

  /**
   * With no providers to hold, create() hands out the single factory kept in InstanceHolder, which
   * is built the first time that class is accessed.
   */
  public static PersistenceModule_ProvideLoggedInUserProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ILoggedInUserProvider provideLoggedInUserProvider() {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideLoggedInUserProvider());
  }

  private static final class InstanceHolder {
    private static final PersistenceModule_ProvideLoggedInUserProviderFactory INSTANCE = new PersistenceModule_ProvideLoggedInUserProviderFactory();
  }
}
