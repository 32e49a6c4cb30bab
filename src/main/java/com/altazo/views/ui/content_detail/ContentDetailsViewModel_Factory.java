/*
 * Builds ContentDetailsViewModel instances for Dagger from fourteen dependencies: four
 * interface-typed providers, eight repositories, the Application and a SavedStateHandle. create
 * stores one Provider per dependency. get resolves all fourteen at call time and passes the values
 * to newInstance, which invokes the view model constructor in the same parameter order. No value
 * is cached between calls, so every get produces a new view model and queries each provider again.
 */
package com.altazo.views.ui.content_detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDetailsViewModel_Factory implements Factory<ContentDetailsViewModel> {
  /**
   * Each field holds a Provider rather than a resolved object. This lets the factory exist before
   * its dependencies are built, and each get call pulls their current values. The field order
   * follows the view model constructor's parameter order, which get and newInstance both repeat.
   */
  private final Provider<IContentProvider> contentProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle is read on every get, like the other dependencies, so the factory keeps
   * no handle of its own between calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the fourteen providers and invokes none of them. Arguments are not checked for
   * null, so a null provider surfaces as a NullPointerException only later, when get calls it.
   */
  public ContentDetailsViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentProvider = contentProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.adInfoProvider = adInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentDetailsViewModel get() {
    return newInstance(contentProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), adInfoProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), commentRepositoryProvider.get(), adRepositoryProvider.get(), customListRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring the dependency graph. It does the same thing
   * as calling the constructor with the same fourteen providers.
   */
  public static ContentDetailsViewModel_Factory create(
      Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentDetailsViewModel_Factory(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, commentRepositoryProvider, adRepositoryProvider, customListRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers. get ends
   * here, so the parameter list and argument order must match the ContentDetailsViewModel
   * constructor exactly.
   */
  public static ContentDetailsViewModel newInstance(IContentProvider contentProvider,
      IStringResourceProvider stringResourceProvider, ILoggedInUserProvider loggedInUserProvider,
      IAdInfoProvider adInfoProvider, ContentRepository contentRepository,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      CommentRepository commentRepository, AdRepository adRepository,
      CustomListRepository customListRepository, Application application,
      SavedStateHandle savedStateHandle) {
    return new ContentDetailsViewModel(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepository, chatRepository, activityRepository, accountRepository, applicationRepository, commentRepository, adRepository, customListRepository, application, savedStateHandle);
  }
}
