/*
 * Registers RetailerLocationDetailViewModel under its fully qualified class name. BindsModule adds
 * the instance to a map of ViewModel keyed by that name, and KeyModule adds the same name to a set
 * of strings.
 */
package com.altazo.views.ui.retailer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RetailerLocationDetailViewModel_HiltModules {
  private RetailerLocationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract method, and the view model is only upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.retailer.RetailerLocationDetailViewModel")
    public abstract ViewModel binds(RetailerLocationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.retailer.RetailerLocationDetailViewModel";
    }
  }
}
