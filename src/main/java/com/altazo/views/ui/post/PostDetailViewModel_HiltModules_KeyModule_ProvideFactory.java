/*
 * Supplies the PostDetailViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide, with a null result rejected by Preconditions.checkNotNullFromProvides. Having
 * no state, the factory is shared through the lazily initialized InstanceHolder.
 */
package com.altazo.views.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
