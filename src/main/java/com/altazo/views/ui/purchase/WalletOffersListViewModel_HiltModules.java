/*
 * Adds WalletOffersListViewModel to a Dagger Map<String, ViewModel> through BindsModule and adds
 * its key to a Set<String> through KeyModule; both use the same string.
 */
package com.altazo.views.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletOffersListViewModel_HiltModules {
  private WalletOffersListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger binds the WalletOffersListViewModel it can build to ViewModel
     * under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.purchase.WalletOffersListViewModel")
    public abstract ViewModel binds(WalletOffersListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.purchase.WalletOffersListViewModel";
    }
  }
}
