/*
 * Builds ContentInterestsViewModel instances from five dependency providers. The constructor only
 * stores the providers and resolves nothing. Each call to get then pulls one value from every
 * provider and hands them to newInstance, which calls the view model constructor. The static
 * create method wraps providers that wiring code already holds, and newInstance serves callers
 * that already have the resolved objects.
 */
package com.altazo.views.ui.interests;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider, not a value, so a dependency is resolved only when a view model is
 * requested.
 */
public final class ContentInterestsViewModel_Factory implements Factory<ContentInterestsViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<CustomListCategoryProvider> customListCategoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContentInterestsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<CustomListCategoryProvider> customListCategoryProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.customListCategoryProvider = customListCategoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentInterestsViewModel get() {
    // Every provider's get runs on each call, so whether two view models share a dependency
    // depends on how that provider is scoped, not on this factory.
    return newInstance(loggedInUserProvider.get(), defaultTagsProvider.get(), customListCategoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call; it shares no state with other factories.
   */
  public static ContentInterestsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<CustomListCategoryProvider> customListCategoryProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentInterestsViewModel_Factory(loggedInUserProvider, defaultTagsProvider, customListCategoryProvider, gsonProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the view model constructor: user provider, tag provider, category
   * provider, Gson, then SavedStateHandle.
   */
  public static ContentInterestsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IIdentityTagsProvider defaultTagsProvider,
      CustomListCategoryProvider customListCategoryProvider, Gson gson,
      SavedStateHandle savedStateHandle) {
    return new ContentInterestsViewModel(loggedInUserProvider, defaultTagsProvider, customListCategoryProvider, gson, savedStateHandle);
  }
}
