/*
 * Registers InfluencerManagementViewModel in two Dagger modules. BindsModule maps the injected
 * instance into a Map<String, ViewModel> under its class name, and KeyModule contributes that
 * identical name to a Set<String>.
 */
package com.altazo.views.ui.influencers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfluencerManagementViewModel_HiltModules {
  private InfluencerManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.influencers.InfluencerManagementViewModel")
    public abstract ViewModel binds(InfluencerManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match BindsModule's @StringKey exactly, so that the set entry and the map key point
      // to the same view model.
      return "com.altazo.views.ui.influencers.InfluencerManagementViewModel";
    }
  }
}
