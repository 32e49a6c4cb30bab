/*
 * Registers PostDetailViewModel under its fully qualified class name in two Dagger multibindings.
 * BindsModule adds it to a map of ViewModel bindings, and KeyModule contributes the name to a set
 * of strings. Both use one literal, so the set entry and the map key agree.
 */
package com.altazo.views.ui.post;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostDetailViewModel_HiltModules {
  private PostDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.post.PostDetailViewModel")
    public abstract ViewModel binds(PostDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.post.PostDetailViewModel";
    }
  }
}
