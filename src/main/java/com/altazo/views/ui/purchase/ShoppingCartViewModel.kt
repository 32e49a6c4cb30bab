/*
 * Provides a Hilt-injectable shopping cart view model with no members of its own. It hands its
 * seven injected dependencies, including the account repository, to BaseShoppingCartViewModel in
 * the same order.
 */
package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.user.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The body is empty, so any cart behaviour lives in the base class, and Hilt builds this class
 * with all its arguments when a screen asks for the view model.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    accountRepository: AccountRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseShoppingCartViewModel(loggedInUserProvider, offerRepository, accountRepository, purchaseRepository, application, dbHelper, savedStateHandle) {

}
