/*
 * Provides a Hilt-injectable view model for the reservations list. It adds nothing to
 * BaseReservationsListViewModel and passes its six injected dependencies straight to the base
 * constructor.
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

/**
 * Hilt supplies every constructor argument, including the SavedStateHandle, when this view model
 * is requested, and all behaviour comes from the base class.
 */
@HiltViewModel
class ReservationsListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseReservationsListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle) {

}
