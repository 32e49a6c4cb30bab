/*
 * Registers EmailAndPhoneEntryViewModel for injection under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a string set. Both strings must stay identical, including after a rename or a move of
 * the class.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmailAndPhoneEntryViewModel_HiltModules {
  private EmailAndPhoneEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel")
    public abstract ViewModel binds(EmailAndPhoneEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel";
    }
  }
}
