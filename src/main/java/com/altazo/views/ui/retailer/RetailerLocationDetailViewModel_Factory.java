/*
 * Builds a RetailerLocationDetailViewModel from fourteen dependencies: the logged-in user and
 * string resource sources, a retailer location provider, a database helper, eight repositories, a
 * SavedStateHandle and the Application. Each is held as a javax.inject Provider. The constructor
 * and create() only store them, and get() resolves every provider in turn before handing the
 * values to newInstance(), which calls the view model's constructor. newInstance() can also be
 * used on its own when the dependencies already exist.
 */
package com.altazo.views.ui.retailer;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.retailer.di.DefaultRetailerLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields are declared in constructor-argument order, and get() reads them in that same order.
 */
public final class RetailerLocationDetailViewModel_Factory implements Factory<RetailerLocationDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  /**
   * Typed to the concrete DefaultRetailerLocationProvider rather than an interface. Supplying a
   * different implementation therefore means changing this field, the constructor, create() and
   * newInstance() together.
   */
  private final Provider<DefaultRetailerLocationProvider> retailerProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * These two are the last arguments, in the order SavedStateHandle then Application. The quiz
   * view model factory uses the opposite order, with Application first.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the fourteen providers. None is called and none is checked for null, so a problem
   * with a provider first appears on get().
   */
  public RetailerLocationDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultRetailerLocationProvider> retailerProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.retailerProvider = retailerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RetailerLocationDetailViewModel get() {
    // Calls get() on all fourteen providers from left to right on each invocation, then builds a
    // new view model. Every parameter has a distinct type, so an argument placed out of step with
    // the constructor fails to compile rather than landing in the wrong slot.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), retailerProvider.get(), dbHelperProvider.get(), offerRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, returning a new factory each time that wraps the same
   * fourteen providers.
   */
  public static RetailerLocationDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultRetailerLocationProvider> retailerProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new RetailerLocationDetailViewModel_Factory(loggedInUserProvider, stringResourceProvider, retailerProvider, dbHelperProvider, offerRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Passes its arguments unchanged to the RetailerLocationDetailViewModel constructor, with no
   * checks. get() calls it, and it can also build the view model from objects obtained without the
   * providers.
   */
  public static RetailerLocationDetailViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      DefaultRetailerLocationProvider retailerProvider, DatabaseHelper dbHelper,
      OfferRepository offerRepository, ActivityRepository activityRepository,
      AdRepository adRepository, ChatRepository chatRepository,
      ContentRepository contentRepository, CommentRepository commentRepository,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      SavedStateHandle savedStateHandle, Application application) {
    return new RetailerLocationDetailViewModel(loggedInUserProvider, stringResourceProvider, retailerProvider, dbHelper, offerRepository, activityRepository, adRepository, chatRepository, contentRepository, commentRepository, accountRepository, applicationRepository, savedStateHandle, application);
  }
}
