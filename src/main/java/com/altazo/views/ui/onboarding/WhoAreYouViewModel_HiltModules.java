/*
 * Registers WhoAreYouViewModel with Dagger. BindsModule puts it into a ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WhoAreYouViewModel_HiltModules {
  private WhoAreYouViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.WhoAreYouViewModel")
    public abstract ViewModel binds(WhoAreYouViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must match the StringKey in BindsModule exactly, so that the set entry and the
      // map entry refer to the same view model.
      return "com.altazo.views.ui.onboarding.WhoAreYouViewModel";
    }
  }
}
