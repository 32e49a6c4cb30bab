/*
 * Supplies KeyModule's class-name string through a Dagger Factory that uses one shared, stateless
 * instance.
 */
package com.altazo.views.ui.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so class loading creates the single instance
    // lazily and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on a null result, and the constant
    // string always passes this check.
    return Preconditions.checkNotNullFromProvides(CommentsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
