/*
 * Builds ContentBrowseViewModel for dependency injection from seventeen Providers: repositories, a
 * DatabaseHelper, several helper interfaces, the Application and a SavedStateHandle. The container
 * creates the factory once, through the constructor or create. Each get then pulls one value from
 * every Provider in declaration order and hands them to newInstance, which calls the view model
 * constructor by position. The factory holds no state beyond its final Provider fields, so
 * repeated get calls build separate view models. Whether those view models share dependency
 * objects depends on how each Provider was bound.
 */
package com.altazo.views.ui.content;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentBrowseViewModel_Factory implements Factory<ContentBrowseViewModel> {
  // The factory stores Providers rather than values, so nothing is resolved until get runs. Each
  // field is final, assigned once, and never checked for null.
  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  // applicationRepositoryProvider supplies an ApplicationRepository and is separate from
  // applicationProvider, which supplies the android.app.Application. All seventeen types are
  // distinct, so a misordered argument fails to compile instead of wiring the wrong object.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  // Five dependencies are interface types: IAdInfoProvider, IStringResourceProvider,
  // ILoggedInUserProvider, IUniversalExploreProvider and IInterstitialProvider. The container
  // chooses their concrete classes, and this factory sees only the interfaces.
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IUniversalExploreProvider> universalExploreProvider;

  private final Provider<IInterstitialProvider> interstitialProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContentBrowseViewModel_Factory(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each assignment copies one argument into the field of the same name. The constructor does no
    // other work, so building the factory resolves no dependency.
    this.adInfoProvider = adInfoProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.universalExploreProvider = universalExploreProvider;
    this.interstitialProvider = interstitialProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentBrowseViewModel get() {
    // Java evaluates the arguments left to right, so adInfoProvider is queried first and
    // savedStateHandleProvider last. If any Provider throws, the later ones are never queried and
    // no view model is built. Every call repeats all seventeen lookups.
    return newInstance(adInfoProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), achievementRepositoryProvider.get(), dbHelperProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), retailerRepositoryProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), universalExploreProvider.get(), interstitialProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Static twin of the constructor with identical parameters in identical order. It returns a new
  // factory on each call, unlike the key factory's shared instance.
  public static ContentBrowseViewModel_Factory create(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentBrowseViewModel_Factory(adInfoProvider, activityRepositoryProvider, contentRepositoryProvider, achievementRepositoryProvider, dbHelperProvider, chatRepositoryProvider, adRepositoryProvider, applicationRepositoryProvider, offerRepositoryProvider, accountRepositoryProvider, retailerRepositoryProvider, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from resolved values and bypasses the Providers, so code that
  // already holds the dependencies can construct one without a container. The parameter order,
  // from adInfoProvider to savedStateHandle, mirrors the ContentBrowseViewModel constructor and
  // the field order that get relies on.
  public static ContentBrowseViewModel newInstance(IAdInfoProvider adInfoProvider,
      ActivityRepository activityRepository, ContentRepository contentRepository,
      AchievementRepository achievementRepository, DatabaseHelper dbHelper,
      ChatRepository chatRepository, AdRepository adRepository,
      ApplicationRepository applicationRepository, OfferRepository offerRepository,
      AccountRepository accountRepository, RetailerRepository retailerRepository,
      IStringResourceProvider stringResourceProvider, ILoggedInUserProvider loggedInUserProvider,
      IUniversalExploreProvider universalExploreProvider,
      IInterstitialProvider interstitialProvider, Application application,
      SavedStateHandle savedStateHandle) {
    return new ContentBrowseViewModel(adInfoProvider, activityRepository, contentRepository, achievementRepository, dbHelper, chatRepository, adRepository, applicationRepository, offerRepository, accountRepository, retailerRepository, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, application, savedStateHandle);
  }
}
