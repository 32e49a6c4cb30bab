/*
 * Registers GuestLogoutViewModel with Dagger. BindsModule maps the injected instance into a
 * Map<String, ViewModel> under its class name, and KeyModule contributes that same name to a
 * Set<String>. The set entry and the map key pair up by that shared string.
 */
package com.altazo.views.ui.guestlogout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuestLogoutViewModel_HiltModules {
  private GuestLogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.guestlogout.GuestLogoutViewModel")
    public abstract ViewModel binds(GuestLogoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey above so that the set entry and the map key refer
      // to the same view model.
      return "com.altazo.views.ui.guestlogout.GuestLogoutViewModel";
    }
  }
}
