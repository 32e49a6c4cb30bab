/*
 * Builds CommentsListViewModel instances for dependency injection. The container hands eight
 * Providers to the constructor or to create, and the factory keeps them in final fields. Each get
 * call pulls one value from every Provider and passes them by position to newInstance, which calls
 * the view model constructor. The factory caches nothing, so every get builds a new view model;
 * the Providers are its only state and never change after construction.
 */
package com.altazo.views.ui.comment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsListViewModel_Factory implements Factory<CommentsListViewModel> {
  // Every Provider field is final and set once in the constructor. None is checked for null, so a
  // null Provider fails with a NullPointerException only when get runs.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CommentsListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // Java evaluates the arguments left to right, so the Providers are queried in field order,
    // loggedInUserProvider first and savedStateHandleProvider last. If any Provider throws, the
    // later ones are not queried and no view model is built. Whether two calls receive the same
    // dependency objects depends on how each Provider was bound.
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), commentRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Static equivalent of the constructor with the same parameters in the same order, and it
  // returns a new factory on each call.
  public static CommentsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsListViewModel_Factory(loggedInUserProvider, contentProvider, commentRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model straight from values that are already resolved, without any Provider,
  // and get delegates here. Its parameter order mirrors the CommentsListViewModel constructor one
  // for one.
  public static CommentsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, CommentRepository commentRepository,
      ActivityRepository activityRepository, AccountRepository accountRepository,
      AdRepository adRepository, Application application, SavedStateHandle savedStateHandle) {
    return new CommentsListViewModel(loggedInUserProvider, contentProvider, commentRepository, activityRepository, accountRepository, adRepository, application, savedStateHandle);
  }
}
