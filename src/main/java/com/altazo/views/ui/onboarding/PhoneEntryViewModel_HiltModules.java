/*
 * Registers PhoneEntryViewModel with Dagger. BindsModule adds the injected view model to a
 * ViewModel map under its class-name key, and KeyModule puts the same key string into a set. The
 * two literals are identical, so every key in the set matches its map entry.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneEntryViewModel_HiltModules {
  private PhoneEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.PhoneEntryViewModel")
    public abstract ViewModel binds(PhoneEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.onboarding.PhoneEntryViewModel";
    }
  }
}
