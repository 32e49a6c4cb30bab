/*
 * Builds FeedListViewModel instances for Dagger from eight dependency providers: activity, ad,
 * application and content repositories, a feed row category list provider, the Application, a
 * SavedStateHandle and the logged-in user provider. The constructor and create only store the
 * providers. Each get call reads all eight and passes them to newInstance, which invokes the
 * ViewModel constructor with them in the same order.
 */
package com.altazo.views.ui.feed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedListViewModel_Factory implements Factory<FeedListViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other dependencies, so this factory
   * itself holds no per-screen state between calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * All eight fields are final and set only here, so a factory's providers never change after
   * construction.
   */
  public FeedListViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public FeedListViewModel get() {
    // Each call asks every provider anew, so one factory can produce several ViewModels, and
    // whether they share repositories depends on those providers' scopes, not on this class.
    return newInstance(activityRepositoryProvider.get(), feedCategoryListProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order and adds
   * nothing beyond the new call.
   */
  public static FeedListViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new FeedListViewModel_Factory(activityRepositoryProvider, feedCategoryListProvider, adRepositoryProvider, applicationRepositoryProvider, contentRepositoryProvider, applicationProvider, savedStateHandleProvider, loggedInUserProvider);
  }

  /**
   * Skips providers entirely, so callers already holding the eight dependencies can build the
   * ViewModel directly. Parameter order mirrors the FeedListViewModel constructor, and any change
   * there must be repeated here and in get.
   */
  public static FeedListViewModel newInstance(ActivityRepository activityRepository,
      IFeedRowCategoryListProvider feedCategoryListProvider, AdRepository adRepository,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      Application application, SavedStateHandle savedStateHandle,
      ILoggedInUserProvider loggedInUserProvider) {
    return new FeedListViewModel(activityRepository, feedCategoryListProvider, adRepository, applicationRepository, contentRepository, application, savedStateHandle, loggedInUserProvider);
  }
}
