/*
 * Registers ContentBrowseTabsViewModel with Hilt. BindsModule puts it into a String-keyed
 * ViewModel map, and KeyModule adds the same class name to a String set.
 */
package com.altazo.views.ui.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBrowseTabsViewModel_HiltModules {
  private ContentBrowseTabsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal KeyModule's string exactly, or the two registrations no longer name
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.content.ContentBrowseTabsViewModel")
    public abstract ViewModel binds(ContentBrowseTabsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.content.ContentBrowseTabsViewModel";
    }
  }
}
