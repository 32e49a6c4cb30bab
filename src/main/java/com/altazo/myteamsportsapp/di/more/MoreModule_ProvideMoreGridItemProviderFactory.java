/*
 * Supplies MoreGridItemProvider from MoreModule.INSTANCE, and a null result throws in
 * checkNotNullFromProvides. A single factory instance is shared.
 */
package com.altazo.myteamsportsapp.di.more;

import com.altazo.views.ui.more.MoreGridItemProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreModule_ProvideMoreGridItemProviderFactory implements Factory<MoreGridItemProvider> {
  @Override
  public MoreGridItemProvider get() {
    return provideMoreGridItemProvider();
  }

  public static MoreModule_ProvideMoreGridItemProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoreGridItemProvider provideMoreGridItemProvider() {
    return Preconditions.checkNotNullFromProvides(MoreModule.INSTANCE.provideMoreGridItemProvider());
  }

  /**
   * The JVM initializes this holder class on the first call to create(), so INSTANCE is built
   * once.
   */
  private static final class InstanceHolder {
    private static final MoreModule_ProvideMoreGridItemProviderFactory INSTANCE = new MoreModule_ProvideMoreGridItemProviderFactory();
  }
}
