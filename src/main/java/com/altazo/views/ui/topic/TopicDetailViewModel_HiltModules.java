/*
 * Registers TopicDetailViewModel through two Dagger modules: BindsModule adds it to a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a string set, so both literals
 * must stay identical.
 */
package com.altazo.views.ui.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopicDetailViewModel_HiltModules {
  private TopicDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.topic.TopicDetailViewModel")
    public abstract ViewModel binds(TopicDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.topic.TopicDetailViewModel";
    }
  }
}
