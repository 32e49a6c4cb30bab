/*
 * Supplies an IIdentityTagsProvider to Dagger from UtilityModule.INSTANCE.provideTagsProvider,
 * which takes no inputs. The factory has no fields, so create returns one shared instance.
 */
package com.altazo.views.di.modules;

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideTagsProviderFactory implements Factory<IIdentityTagsProvider> {
  @Override
  public IIdentityTagsProvider get() {
    return provideTagsProvider();
  }

  public static UtilityModule_ProvideTagsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IIdentityTagsProvider provideTagsProvider() {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideTagsProvider());
  }

  /**
   * The holder delays building the shared factory until create is first called, and JVM class
   * initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final UtilityModule_ProvideTagsProviderFactory INSTANCE = new UtilityModule_ProvideTagsProviderFactory();
  }
}
