/*
 * Builds MarketplaceSearchViewModel instances from eleven dependency providers, acting as a Dagger
 * Factory and therefore a Provider<MarketplaceSearchViewModel>. Construction only records the
 * providers. Each get() resolves all eleven and routes them through newInstance into the ViewModel
 * constructor. create() is a static entry point equivalent to the constructor, and newInstance()
 * accepts dependencies that are already resolved. The same eleven-parameter order appears in the
 * constructor, create(), newInstance() and get(), and it must match MarketplaceSearchViewModel's
 * constructor. Adding, removing or reordering a dependency therefore means editing all four places
 * consistently.
 */
package com.altazo.views.ui.marketplace.search;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceSearchViewModel_Factory implements Factory<MarketplaceSearchViewModel> {
  /**
   * Provider fields are final and assigned only in the constructor. None is resolved until get(),
   * and each is asked again on every get(). Whether two ViewModels share, for example, one
   * OfferRepository therefore depends on that provider's binding, not on this class.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  public MarketplaceSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    // Only assigns fields, so creating the factory costs nothing and cannot fail because of a
    // dependency that is not yet constructible.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketplaceSearchViewModel get() {
    // Produces a new MarketplaceSearchViewModel on every call. Arguments are evaluated left to
    // right, so the providers are queried from loggedInUserProvider through applicationProvider in
    // that order. If any provider throws, the later ones are never queried and no ViewModel is
    // built.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), offerRepositoryProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), retailerRepositoryProvider.get(), applicationRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static MarketplaceSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    // Returns a fresh factory each time; no instance is shared between calls.
    return new MarketplaceSearchViewModel_Factory(loggedInUserProvider, stringResourceProvider, offerRepositoryProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, retailerRepositoryProvider, applicationRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  public static MarketplaceSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, OfferRepository offerRepository,
      ContentRepository contentRepository, ChatRepository chatRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      RetailerRepository retailerRepository, ApplicationRepository applicationRepository,
      DatabaseHelper dbHelper, Application application) {
    // Passes the eleven values straight through, in identical order, to the
    // MarketplaceSearchViewModel constructor. Swapping two arguments of the same type here would
    // compile but wire the wrong object, so order matters.
    return new MarketplaceSearchViewModel(loggedInUserProvider, stringResourceProvider, offerRepository, contentRepository, chatRepository, activityRepository, adRepository, retailerRepository, applicationRepository, dbHelper, application);
  }
}
