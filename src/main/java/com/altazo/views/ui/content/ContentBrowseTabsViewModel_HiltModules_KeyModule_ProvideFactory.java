/*
 * Supplies the ContentBrowseTabsViewModel class-name string through a Dagger Factory, and all
 * callers share one stateless instance.
 */
package com.altazo.views.ui.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so class initialization creates the instance lazily
    // and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule returns null, and its
    // constant string always passes.
    return Preconditions.checkNotNullFromProvides(ContentBrowseTabsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
