/*
 * Builds a QuizQuestionViewModel from eight dependencies, each held behind a javax.inject Provider
 * so nothing is resolved until get() runs. The constructor and the static create() only store the
 * providers. get() asks each provider for its value in field order and hands the results to
 * newInstance(), which calls the view model's constructor. newInstance() can also be called
 * directly with ready-made objects, which skips the providers.
 */
package com.altazo.views.ui.quiz;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.game.GameRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than a value, so one factory can serve many view model
 * creations, and each creation gets whatever its providers yield at that moment.
 */
public final class QuizQuestionViewModel_Factory implements Factory<QuizQuestionViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers as given, with no null checks and no provider calls, so a null provider
   * only fails when get() is first called.
   */
  public QuizQuestionViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuizQuestionViewModel get() {
    // Each call resolves all eight providers from left to right and builds a new instance through
    // newInstance(). The argument order must match the constructor, where Application comes before
    // SavedStateHandle.
    return newInstance(loggedInUserProvider.get(), userRepositoryProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static twin of the constructor, returning a fresh factory on each call.
   */
  public static QuizQuestionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuizQuestionViewModel_Factory(loggedInUserProvider, userRepositoryProvider, contentRepositoryProvider, activityRepositoryProvider, applicationRepositoryProvider, gameRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Plain constructor call with no extra checks, so the view model receives exactly the objects
   * passed in, nulls included.
   */
  public static QuizQuestionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      UserRepository userRepository, ContentRepository contentRepository,
      ActivityRepository activityRepository, ApplicationRepository applicationRepository,
      GameRepository gameRepository, Application application, SavedStateHandle savedStateHandle) {
    return new QuizQuestionViewModel(loggedInUserProvider, userRepository, contentRepository, activityRepository, applicationRepository, gameRepository, application, savedStateHandle);
  }
}
