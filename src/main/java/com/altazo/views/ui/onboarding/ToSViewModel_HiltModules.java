/*
 * Registers ToSViewModel with Dagger. BindsModule puts it into a ViewModel map keyed by its fully
 * qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ToSViewModel_HiltModules {
  private ToSViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.ToSViewModel")
    public abstract ViewModel binds(ToSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, so that both
      // registrations refer to the same view model.
      return "com.altazo.views.ui.onboarding.ToSViewModel";
    }
  }
}
