/*
 * Hilt-injected view model that adds no members of its own. It receives the user provider, the
 * offer and purchase repositories, the application, the database helper and the saved state
 * handle. It passes all of them, in that order, to BaseWalletOffersListViewModel.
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
class WalletOffersListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
) :
    BaseWalletOffersListViewModel(
        loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper,
        savedStateHandle
    )
