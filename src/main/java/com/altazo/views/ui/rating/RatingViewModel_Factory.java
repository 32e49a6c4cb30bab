/*
 * Builds a RatingViewModel from five dependencies held as javax.inject Providers. The constructor
 * and create() only store them. get() pulls one value from each provider in field order and passes
 * them to newInstance(), which invokes the view model's constructor. Calling newInstance()
 * directly skips the providers entirely.
 */
package com.altazo.views.ui.rating;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<IContentProvider> contentProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * No provider is called here, so a null provider fails only on the first get().
   */
  public RatingViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentProvider = contentProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RatingViewModel get() {
    // Resolves all five providers on every call and returns a new RatingViewModel. Arguments are
    // ordered to match the constructor, with the content provider first and SavedStateHandle last.
    return newInstance(contentProvider.get(), loggedInUserProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to the constructor.
   */
  public static RatingViewModel_Factory create(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RatingViewModel_Factory(contentProvider, loggedInUserProvider, contentRepositoryProvider, activityRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct constructor call; the arguments pass through unchecked.
   */
  public static RatingViewModel newInstance(IContentProvider contentProvider,
      ILoggedInUserProvider loggedInUserProvider, ContentRepository contentRepository,
      ActivityRepository activityRepository, SavedStateHandle savedStateHandle) {
    return new RatingViewModel(contentProvider, loggedInUserProvider, contentRepository, activityRepository, savedStateHandle);
  }
}
