/*
 * Builds a ContentBrowseTabsViewModel for injection from a single ILoggedInUserProvider Provider.
 * get pulls a fresh value on every call and passes it to newInstance, so each call builds a new
 * view model.
 */
package com.altazo.views.ui.content;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentBrowseTabsViewModel_Factory implements Factory<ContentBrowseTabsViewModel> {
  private final Provider<ILoggedInUserProvider> loggInUserProvider;

  public ContentBrowseTabsViewModel_Factory(
      Provider<ILoggedInUserProvider> loggInUserProvider) {
    this.loggInUserProvider = loggInUserProvider;
  }

  @Override
  public ContentBrowseTabsViewModel get() {
    // A null Provider given to the constructor shows up here as a NullPointerException, because
    // the constructor stores it unchecked.
    return newInstance(loggInUserProvider.get());
  }

  public static ContentBrowseTabsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggInUserProvider) {
    return new ContentBrowseTabsViewModel_Factory(loggInUserProvider);
  }

  public static ContentBrowseTabsViewModel newInstance(ILoggedInUserProvider loggInUser) {
    return new ContentBrowseTabsViewModel(loggInUser);
  }
}
