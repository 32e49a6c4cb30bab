/*
 * Builds CustomListManagementViewModel for Dagger from seven providers: the logged-in user, the
 * Application, the custom list, activity and application repositories, a
 * CustomListCategoryProvider and a SavedStateHandle. The constructor and create() only store the
 * providers. Each get() resolves all seven and forwards them to newInstance, which calls the view
 * model constructor with the arguments in the same order. No instance is cached, so every get()
 * builds a new view model.
 */
package com.altazo.views.ui.custom_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomListManagementViewModel_Factory implements Factory<CustomListManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  /**
   * Feeds the tags parameter of newInstance and the view model constructor.
   */
  private final Provider<CustomListCategoryProvider> tagsProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Resolved afresh on each get(), so each view model receives whatever handle this provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomListManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<CustomListCategoryProvider> tagsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.tagsProvider = tagsProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomListManagementViewModel get() {
    // Resolution follows the constructor's order: user provider, application, custom list
    // repository, tags, activity repository, application repository, saved state. If any provider
    // throws, the whole call fails and no view model is built.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get(), customListRepositoryProvider.get(), tagsProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CustomListManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<CustomListCategoryProvider> tagsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomListManagementViewModel_Factory(loggedInUserProvider, applicationProvider, customListRepositoryProvider, tagsProvider, activityRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The arguments are positional and must match CustomListManagementViewModel's constructor.
   * Because the three repositories are distinct types, swapping two of them fails to compile
   * rather than silently mixing them up.
   */
  public static CustomListManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      Application application, CustomListRepository customListRepository,
      CustomListCategoryProvider tags, ActivityRepository activityRepository,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle) {
    return new CustomListManagementViewModel(loggedInUserProvider, application, customListRepository, tags, activityRepository, applicationRepository, savedStateHandle);
  }
}
