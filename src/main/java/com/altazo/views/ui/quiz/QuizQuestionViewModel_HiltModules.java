/*
 * Registers QuizQuestionViewModel with Dagger in two ways. BindsModule adds it to a map of
 * ViewModel keyed by its class name, and KeyModule adds that same name to a set of strings, so the
 * two literals must stay identical.
 */
package com.altazo.views.ui.quiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizQuestionViewModel_HiltModules {
  private QuizQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altazo.views.ui.quiz.QuizQuestionViewModel")
    public abstract ViewModel binds(QuizQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altazo.views.ui.quiz.QuizQuestionViewModel";
    }
  }
}
