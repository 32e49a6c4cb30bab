/*
 * Contributes TicketListViewModel to two Dagger multibindings. BindsModule maps the key string to
 * the view model as a ViewModel, and KeyModule places the same string in a Set<String>.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketListViewModel_HiltModules {
  private TicketListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.TicketListViewModel")
    public abstract ViewModel binds(TicketListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey above character for character.
      return "com.altazo.views.ui.purchase.TicketListViewModel";
    }
  }
}
