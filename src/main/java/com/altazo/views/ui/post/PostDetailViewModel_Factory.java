/*
 * Builds PostDetailViewModel instances from nine injected dependencies, among them string
 * resources, content and ad info providers, and several repositories. The constructor stores one
 * Provider per dependency. get resolves all nine at call time in constructor order and hands them
 * to newInstance, which invokes the view model constructor directly. create is the static entry
 * point that wraps the providers in a new factory. No view model or dependency is cached here, so
 * every get yields a new view model, and whether the dependencies it receives are shared depends
 * on the scoping behind each Provider.
 */
package com.altazo.views.ui.post;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  /**
   * The nine provider fields match the view model's constructor parameters one for one; being
   * final, they are assigned once by the constructor and only read afterwards.
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<Application> applicationProvider;

  public PostDetailViewModel_Factory(Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<IAdInfoProvider> adInfoProvider,
      Provider<Application> applicationProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.adInfoProvider = adInfoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostDetailViewModel get() {
    // Resolving here rather than in the constructor means each provider is touched only when a
    // view model is actually requested. A failure in any provider propagates out of get before the
    // PostDetailViewModel constructor runs.
    return newInstance(stringResourceProvider.get(), loggedInUserProvider.get(), contentProvider.get(), activityRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), adInfoProvider.get(), applicationProvider.get());
  }

  public static PostDetailViewModel_Factory create(
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<IAdInfoProvider> adInfoProvider,
      Provider<Application> applicationProvider) {
    return new PostDetailViewModel_Factory(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, adInfoProvider, applicationProvider);
  }

  /**
   * newInstance is static and uses no provider state, so it can build a view model from
   * already-resolved values; get is one caller of it.
   */
  public static PostDetailViewModel newInstance(
      IStringResourceProvider stringResourceProvider, ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, ActivityRepository activityRepository,
      CommentRepository commentRepository, AccountRepository accountRepository,
      AdRepository adRepository, IAdInfoProvider adInfoProvider, Application application) {
    return new PostDetailViewModel(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepository, commentRepository, accountRepository, adRepository, adInfoProvider, application);
  }
}
