/*
 * Supplies an IStringResourceProvider to Dagger by passing the Application from its provider to
 * UtilityModule.INSTANCE.provideStringResourceProvider. The Application is resolved on each get(),
 * and a null result from the module is rejected before it is returned.
 */
package com.altazo.views.di.modules;

import android.app.Application;

import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideStringResourceProviderFactory implements Factory<IStringResourceProvider> {
  /**
   * The field is called context but holds a provider of the Application.
   */
  private final Provider<Application> contextProvider;

  public UtilityModule_ProvideStringResourceProviderFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IStringResourceProvider get() {
    return provideStringResourceProvider(contextProvider.get());
  }

  public static UtilityModule_ProvideStringResourceProviderFactory create(
      Provider<Application> contextProvider) {
    return new UtilityModule_ProvideStringResourceProviderFactory(contextProvider);
  }

  public static IStringResourceProvider provideStringResourceProvider(Application context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideStringResourceProvider(context));
  }
}
