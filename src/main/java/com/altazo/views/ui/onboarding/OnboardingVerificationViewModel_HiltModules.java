/*
 * Registers OnboardingVerificationViewModel with Dagger. BindsModule places the injected view
 * model into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * identical name to a set of strings. Since both use the same literal, a key taken from the set
 * always finds its map entry.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingVerificationViewModel_HiltModules {
  private OnboardingVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.OnboardingVerificationViewModel")
    public abstract ViewModel binds(OnboardingVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.onboarding.OnboardingVerificationViewModel";
    }
  }
}
