/*
 * Hilt-injectable view model for a purchase item's detail screen that adds no behavior of its own.
 * It needs both a purchase repository and an offer repository, and it forwards all six injected
 * dependencies, in constructor order, to BasePurchaseItemDetailViewModel, which provides every
 * member.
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
class PurchaseItemDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    purchaseRepository: PurchaseRepository,
    offerRepository: OfferRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BasePurchaseItemDetailViewModel(
    loggedInUserProvider,
    purchaseRepository,
    offerRepository,
    application,
    dbHelper,
    savedStateHandle
)
