/*
 * Registers MoreViewModel as a ViewModel in a map keyed by its class name (BindsModule), and adds
 * that same name to a string set (KeyModule).
 */
package com.altazo.views.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  /**
   * Not meant to be instantiated; the class only holds the two modules.
   */
  private MoreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string is identical to the one KeyModule returns, which lets set entries serve
     * as keys for this map.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.more.MoreViewModel";
    }
  }
}
