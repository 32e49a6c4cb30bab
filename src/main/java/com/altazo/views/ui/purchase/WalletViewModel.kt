/*
 * Provides the Hilt-injected wallet view model, which adds no behavior of its own and passes every
 * injected dependency straight to BaseWalletViewModel.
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
 * Hilt supplies every constructor argument, SavedStateHandle included, when the view model is
 * obtained through its Hilt factory, and the arguments are forwarded in the order of the base
 * constructor's parameters.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    accountRepository: AccountRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
): BaseWalletViewModel(
    loggedInUserProvider,
    offerRepository,
    accountRepository,
    purchaseRepository,
    application,
    dbHelper,
    savedStateHandle
)
