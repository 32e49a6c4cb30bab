/*
 * A Hilt view model for marketplace search with no behavior of its own. It takes every repository,
 * provider, database helper and the application through its injected constructor and passes each
 * one unchanged, by name, to BaseMarketplaceSearchViewModel. The content, chat, activity and ad
 * repositories are declared nullable and are passed on that way. The rest are required.
 */
package com.altazo.views.ui.marketplace.search

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarketplaceSearchViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    offerRepository: OfferRepository,
    contentRepository: ContentRepository?,
    chatRepository: ChatRepository?,
    activityRepository: ActivityRepository?,
    adRepository: AdRepository?,
    retailerRepository: RetailerRepository,
    applicationRepository: ApplicationRepository,
    dbHelper: DatabaseHelper,
    application: Application
) : BaseMarketplaceSearchViewModel(
    loggedInUserProvider = loggedInUserProvider,
    stringResourceProvider = stringResourceProvider,
    offerRepository = offerRepository,
    contentRepository = contentRepository,
    chatRepository = chatRepository,
    activityRepository = activityRepository,
    adRepository = adRepository,
    retailerRepository = retailerRepository,
    applicationRepository = applicationRepository,
    dbHelper = dbHelper,
    application = application,
)
