/*
 * Registers NotificationListViewModel in two places: BindsModule maps it as a ViewModel under its
 * fully qualified class name, and KeyModule contributes that same name to a string set.
 */
package com.altazo.views.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationListViewModel_HiltModules {
  /**
   * Only groups the nested modules; the private constructor prevents instances.
   */
  private NotificationListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and KeyModule's returned string must stay identical for a set entry to find
     * this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.notifications.NotificationListViewModel")
    public abstract ViewModel binds(NotificationListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.notifications.NotificationListViewModel";
    }
  }
}
