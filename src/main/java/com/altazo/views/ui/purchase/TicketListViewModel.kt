/*
 * Provides the ticket list screen's view model through Hilt. It forwards every injected dependency
 * by name to BaseTicketListViewModel, which holds all the behaviour.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TicketListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    accountRepository: AccountRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseTicketListViewModel(
    loggedInUserProvider = loggedInUserProvider,
    offerRepository = offerRepository,
    accountRepository = accountRepository,
    application = application,
    dbHelper = dbHelper,
    savedStateHandle = savedStateHandle
)
