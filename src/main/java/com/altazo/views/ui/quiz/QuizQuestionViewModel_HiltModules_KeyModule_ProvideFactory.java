/*
 * Supplies the QuizQuestionViewModel key string from KeyModule.provide() through a single shared
 * factory instance, which the nested holder class creates lazily on the first create() call.
 */
package com.altazo.views.ui.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, which cannot happen for this literal.
    return Preconditions.checkNotNullFromProvides(QuizQuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
