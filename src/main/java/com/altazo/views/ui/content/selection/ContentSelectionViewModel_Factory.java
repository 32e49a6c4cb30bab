/*
 * Builds ContentSelectionViewModel instances for Dagger. It holds one Provider per constructor
 * dependency and resolves them only when an instance is requested. create wraps seven providers
 * into a factory. get asks each provider for its value and hands the results to newInstance, which
 * calls the view model constructor directly. Nothing is cached, so each get call yields a new view
 * model built from whatever the providers return at that moment.
 */
package com.altazo.views.ui.content.selection;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentSelectionViewModel_Factory implements Factory<ContentSelectionViewModel> {
  /**
   * The fields store providers rather than their values, so each dependency is looked up on every
   * get call instead of once when the factory is built. The seven fields follow the view model
   * constructor's parameter order.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContentSelectionViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentSelectionViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), customListRepositoryProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is resolved until get.
   */
  public static ContentSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentSelectionViewModel_Factory(loggedInUserProvider, stringResourceProvider, customListRepositoryProvider, activityRepositoryProvider, contentRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * get ends here, so this argument list must match the view model constructor exactly.
   */
  public static ContentSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      CustomListRepository customListRepository, ActivityRepository activityRepository,
      ContentRepository contentRepository, Gson gson, SavedStateHandle savedStateHandle) {
    return new ContentSelectionViewModel(loggedInUserProvider, stringResourceProvider, customListRepository, activityRepository, contentRepository, gson, savedStateHandle);
  }
}
