/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, so the view model's class-name key can
 * join the multibound set. The factory holds no state. create() therefore returns one shared
 * instance from a nested holder class, which the JVM initialises lazily. get() and the static
 * provide() return the same checked literal.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same INSTANCE, since there is no per-call state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. With the fixed literal
    // this cannot happen.
    return Preconditions.checkNotNullFromProvides(TeamContentDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
