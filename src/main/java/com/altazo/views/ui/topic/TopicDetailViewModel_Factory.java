/*
 * Builds TopicDetailViewModel instances for Dagger and Hilt from eleven dependency providers.
 * These cover the logged-in user, a content source interface, several repositories, a database
 * helper, a Gson instance, the Application and a SavedStateHandle. The constructor and create only
 * store the providers. get resolves all eleven in one pass and hands them to newInstance, which
 * calls the TopicDetailViewModel constructor. Each get call yields a new view model. Providers are
 * consulted again on every call, so any reuse of a dependency across view models depends on how
 * that provider is bound.
 */
package com.altazo.views.ui.topic;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailViewModel_Factory implements Factory<TopicDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * The field holds a provider of the IContentProvider interface, so which implementation reaches
   * the view model is decided by the binding that supplies that interface, not by this factory.
   */
  private final Provider<IContentProvider> contentProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Gson is injected rather than built here, so the view model uses whatever serializer
   * configuration that binding supplies.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The saved state handle is resolved per get call, so each view model receives the handle
   * current when it is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TopicDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TopicDetailViewModel get() {
    // All eleven providers are read once per call in this fixed order, which matches newInstance's
    // parameter list. A provider that throws aborts construction before any later provider runs,
    // and nothing is cached between calls.
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), assetRepositoryProvider.get(), accountRepositoryProvider.get(), dbHelperProvider.get(), gsonProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static TopicDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Same effect as the public constructor. None of the eleven providers is checked for null
    // here, so a null one fails only when get dereferences it.
    return new TopicDetailViewModel_Factory(loggedInUserProvider, contentProvider, contentRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, assetRepositoryProvider, accountRepositoryProvider, dbHelperProvider, gsonProvider, applicationProvider, savedStateHandleProvider);
  }

  public static TopicDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, ContentRepository contentRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      AssetRepository assetRepository, AccountRepository accountRepository,
      DatabaseHelper dbHelper, Gson gson, Application application,
      SavedStateHandle savedStateHandle) {
    // Arguments are passed unchanged and in the same order to the constructor. Callers that
    // already hold every dependency can build a view model here without any providers.
    return new TopicDetailViewModel(loggedInUserProvider, contentProvider, contentRepository, activityRepository, adRepository, assetRepository, accountRepository, dbHelper, gson, application, savedStateHandle);
  }
}
