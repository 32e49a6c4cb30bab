/*
 * Builds ProfileViewModel instances from fourteen javax.inject Providers, resolving each one only
 * when get() is called. The constructor and the static create() only store the providers, so
 * building a factory triggers no repository or Application lookups. get() pulls one value from
 * every provider and forwards them, in the same order, to newInstance, which is the only place the
 * ProfileViewModel constructor is invoked. Every get() call constructs a fresh view model; whether
 * the repositories behind it are shared between calls depends on how each provider is scoped, not
 * on this class.
 */
package com.altazo.views.ui.profile;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance of this class can itself be
 * handed to anything that expects a Provider<ProfileViewModel>.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field keeps the Provider rather than its value, so resolution is deferred to get() and
   * repeated on every call; the thirteen fields below follow the same pattern.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Named after the interface it yields rather than with a Provider suffix, yet it is a Provider
   * like the rest and is unwrapped with get() inside get().
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on each get() call, so each new view model receives whatever handle this provider
   * returns at that moment rather than one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<AdRepository> adRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments store references only and do no null checks; a null provider passed here
    // shows up later as a NullPointerException inside get().
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates the arguments left to right, so providers are queried in field order; if any
    // provider throws, the view model is not built and values already obtained from earlier
    // providers are discarded.
    return newInstance(userRepositoryProvider.get(), loggedInUserProvider.get(), activityRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationRepositoryProvider.get(), connectionRepositoryProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), stringResourceProvider.get(), feedCategoryListProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; each call returns a new factory, not
   * a cached one.
   */
  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<AdRepository> adRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, loggedInUserProvider, activityRepositoryProvider, rankingRepositoryProvider, applicationRepositoryProvider, connectionRepositoryProvider, chatRepositoryProvider, adRepositoryProvider, contentRepositoryProvider, accountRepositoryProvider, stringResourceProvider, feedCategoryListProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly, without
   * going through the providers.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      ILoggedInUserProvider loggedInUserProvider, ActivityRepository activityRepository,
      RankingRepository rankingRepository, ApplicationRepository applicationRepository,
      ConnectionRepository connectionRepository, ChatRepository chatRepository,
      AdRepository adRepository, ContentRepository contentRepository,
      AccountRepository accountRepository, IStringResourceProvider stringResourceProvider,
      IFeedRowCategoryListProvider feedCategoryListProvider, Application application,
      SavedStateHandle savedStateHandle) {
    // Arguments are passed by position, so adding or reordering a ProfileViewModel constructor
    // parameter needs matching changes here, in get() and in both parameter lists.
    return new ProfileViewModel(userRepository, loggedInUserProvider, activityRepository, rankingRepository, applicationRepository, connectionRepository, chatRepository, adRepository, contentRepository, accountRepository, stringResourceProvider, feedCategoryListProvider, application, savedStateHandle);
  }
}
