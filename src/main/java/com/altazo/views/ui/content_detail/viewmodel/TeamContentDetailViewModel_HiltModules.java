/*
 * Registers TeamContentDetailViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings, keyed by its fully qualified
 * class name. KeyModule adds that same name to a set of strings, so a rename of the class has to
 * change both literals.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamContentDetailViewModel_HiltModules {
  /**
   * Private, because the class only groups the two nested modules.
   */
  private TeamContentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel")
    public abstract ViewModel binds(TeamContentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel";
    }
  }
}
