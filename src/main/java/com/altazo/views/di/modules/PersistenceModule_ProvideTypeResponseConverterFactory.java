/*
 * Supplies a TypeResponseConverter to Dagger by calling
 * PersistenceModule.INSTANCE.provideTypeResponseConverter, which takes no inputs. The factory
 * holds no state, so create hands out one shared instance instead of building a new one.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.persistence.TypeResponseConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvideTypeResponseConverterFactory implements Factory<TypeResponseConverter> {
  @Override
  public TypeResponseConverter get() {
    return provideTypeResponseConverter();
  }

  public static PersistenceModule_ProvideTypeResponseConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TypeResponseConverter provideTypeResponseConverter() {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideTypeResponseConverter());
  }

  /**
   * This holder class builds the shared factory only when create first reads INSTANCE, and the
   * JVM's class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PersistenceModule_ProvideTypeResponseConverterFactory INSTANCE = new PersistenceModule_ProvideTypeResponseConverterFactory();
  }
}
