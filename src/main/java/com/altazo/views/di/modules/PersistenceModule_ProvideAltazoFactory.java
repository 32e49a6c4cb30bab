/*
 * Obtains the Altazo object from PersistenceModule with no inputs. create() returns the one
 * factory kept in InstanceHolder.
 */
package com.altazo.views.di.modules;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvideAltazoFactory implements Factory<Altazo> {
  @Override
  public Altazo get() {
    return provideAltazo();
  }

  public static PersistenceModule_ProvideAltazoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Altazo provideAltazo() {
    // A null from PersistenceModule raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAltazo());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, once, when the holder class first loads.
     */
    private static final PersistenceModule_ProvideAltazoFactory INSTANCE = new PersistenceModule_ProvideAltazoFactory();
  }
}
