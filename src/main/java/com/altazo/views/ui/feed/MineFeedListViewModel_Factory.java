/*
 * Builds MineFeedListViewModel instances for Dagger, taking the same eight dependency types as
 * FeedListViewModel_Factory: four repositories, the feed row category list provider, the
 * Application, a SavedStateHandle and the logged-in user provider. Construction only stores the
 * providers. get resolves all eight and passes them through newInstance to the ViewModel
 * constructor, so newInstance is the single place that knows the constructor's parameter order.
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

public final class MineFeedListViewModel_Factory implements Factory<MineFeedListViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle comes through a provider, so the factory keeps no per-screen state of its
   * own.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Fields are final and assigned once here, so the set of providers is fixed for the factory's
   * lifetime.
   */
  public MineFeedListViewModel_Factory(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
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
  public MineFeedListViewModel get() {
    // Providers are read in constructor-parameter order on every call. Each call yields a new
    // MineFeedListViewModel, and whether the dependencies inside it are shared depends on the
    // providers' scopes.
    return newInstance(activityRepositoryProvider.get(), feedCategoryListProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Static equivalent of the constructor that keeps the same provider order and just wraps the new
   * call.
   */
  public static MineFeedListViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new MineFeedListViewModel_Factory(activityRepositoryProvider, feedCategoryListProvider, adRepositoryProvider, applicationRepositoryProvider, contentRepositoryProvider, applicationProvider, savedStateHandleProvider, loggedInUserProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build the ViewModel without providers.
   * Its parameter order mirrors the MineFeedListViewModel constructor, so a change there must be
   * mirrored here and in get.
   */
  public static MineFeedListViewModel newInstance(ActivityRepository activityRepository,
      IFeedRowCategoryListProvider feedCategoryListProvider, AdRepository adRepository,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      Application application, SavedStateHandle savedStateHandle,
      ILoggedInUserProvider loggedInUserProvider) {
    return new MineFeedListViewModel(activityRepository, feedCategoryListProvider, adRepository, applicationRepository, contentRepository, application, savedStateHandle, loggedInUserProvider);
  }
}
