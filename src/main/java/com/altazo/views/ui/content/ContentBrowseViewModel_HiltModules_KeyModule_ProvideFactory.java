/*
 * Supplies the ContentBrowseViewModel class-name string through a Dagger Factory that keeps one
 * shared, stateless instance.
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
public final class ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first access, so the single instance is created lazily
    // and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on a null result, and the constant
    // string always passes.
    return Preconditions.checkNotNullFromProvides(ContentBrowseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
