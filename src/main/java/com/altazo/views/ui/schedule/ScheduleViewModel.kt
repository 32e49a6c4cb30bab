/*
 * Provides the schedule screen's view model and adds no behavior of its own. Hilt injects the user
 * provider, the offer and purchase repositories, the application, the database helper and the
 * saved state. All of them are passed unchanged to BaseScheduleViewModel.
 */
package com.altazo.views.ui.schedule

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ScheduleViewModel @Inject constructor (
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    purchaseRepository: PurchaseRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle): BaseScheduleViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle)
