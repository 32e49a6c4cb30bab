/*
 * Builds OfferDetailViewModel instances for Dagger from twelve dependency providers held in final
 * fields. The container calls create(...) once with the providers. Each later get() pulls one
 * value from every provider and hands all of them to newInstance, which calls the view model
 * constructor. newInstance can also be called on its own when the dependencies are already
 * resolved. The factory keeps no state beyond the providers, so one instance can serve any number
 * of get() calls.
 */
package com.altazo.views.ui.offer;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.offer.di.DefaultOfferProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferDetailViewModel_Factory implements Factory<OfferDetailViewModel> {
  /**
   * Each field holds a provider rather than the dependency itself, so nothing is resolved until
   * get() runs; all fields are final and assigned once in the constructor.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<DefaultOfferProvider> offerProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider only fails later,
   * with a NullPointerException when get() first dereferences it.
   */
  public OfferDetailViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultOfferProvider> offerProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.offerProvider = offerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OfferDetailViewModel get() {
    // Every call asks each provider again and returns a new view model; whether the dependencies
    // inside it are shared is decided by each provider's own binding, not here. Java evaluates
    // arguments left to right, so the providers run in the listed order, for example the logged-in
    // user provider before the string resource provider and the Application provider last.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), offerProvider.get(), dbHelperProvider.get(), offerRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it forwards the twelve providers
   * unchanged and in the same order.
   */
  public static OfferDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultOfferProvider> offerProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new OfferDetailViewModel_Factory(loggedInUserProvider, stringResourceProvider, offerProvider, dbHelperProvider, offerRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them straight to the OfferDetailViewModel
   * constructor in the same order. A change to that constructor's parameter list has to be
   * mirrored here, in get() and in create(...).
   */
  public static OfferDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, DefaultOfferProvider offerProvider,
      DatabaseHelper dbHelper, OfferRepository offerRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      ChatRepository chatRepository, ContentRepository contentRepository,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle,
      Application application) {
    return new OfferDetailViewModel(loggedInUserProvider, stringResourceProvider, offerProvider, dbHelper, offerRepository, activityRepository, adRepository, chatRepository, contentRepository, applicationRepository, savedStateHandle, application);
  }
}
