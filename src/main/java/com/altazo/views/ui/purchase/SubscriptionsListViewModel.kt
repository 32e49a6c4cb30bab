/*
 * Provides the subscriptions list screen's view model through Hilt. All behaviour comes from
 * BaseSubscriptionsListViewModel, which receives every injected dependency by name with nothing
 * added.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionsListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseSubscriptionsListViewModel(
    loggedInUserProvider = loggedInUserProvider,
    offerRepository = offerRepository,
    purchaseRepository = purchaseRepository,
    application = application,
    dbHelper = dbHelper,
    savedStateHandle = savedStateHandle
)
