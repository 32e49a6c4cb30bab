/*
 * Registers AccountSettingsViewModel with Hilt's view-model map. BindsModule binds the view model
 * into a map keyed by its class name, and KeyModule adds that same name to a set of keys. The
 * private constructors keep the holder and both modules from being instantiated.
 */
package com.altazo.views.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountSettingsViewModel_HiltModules {
  private AccountSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here must equal the string KeyModule returns, or the key set and the map would
     * not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.account.AccountSettingsViewModel")
    public abstract ViewModel binds(AccountSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This contributes the fully qualified class name to a Set<String> of view-model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.account.AccountSettingsViewModel";
    }
  }
}
