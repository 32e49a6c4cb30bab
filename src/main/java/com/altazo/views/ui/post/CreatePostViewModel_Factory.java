/*
 * Builds CreatePostViewModel instances by holding a Provider for each of its six constructor
 * dependencies, including the SavedStateHandle, and resolving them on every get. create wraps the
 * providers in a new factory, and get pulls one value from each provider in constructor order. It
 * then calls newInstance, which invokes the constructor directly, so it can also build a view
 * model from values already in hand. Nothing is cached here, so whether repositories are shared
 * across view models depends only on each Provider's scoping.
 */
package com.altazo.views.ui.post;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * This provider is read on each get, so each view model receives whatever handle the provider
   * yields at that moment, not one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreatePostViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // Dependencies are fetched only here, when a view model is requested. If any provider throws,
    // the exception leaves get before the CreatePostViewModel constructor runs.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CreatePostViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePostViewModel_Factory(loggedInUserProvider, applicationProvider, chatRepositoryProvider, activityRepositoryProvider, contentRepositoryProvider, savedStateHandleProvider);
  }

  public static CreatePostViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      Application application, ChatRepository chatRepository,
      ActivityRepository activityRepository, ContentRepository contentRepository,
      SavedStateHandle savedStateHandle) {
    return new CreatePostViewModel(loggedInUserProvider, application, chatRepository, activityRepository, contentRepository, savedStateHandle);
  }
}
