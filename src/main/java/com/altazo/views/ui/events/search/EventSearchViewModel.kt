/*
 * Provides a Hilt-injected event search view model that adds nothing of its own, passing the
 * logged-in user provider, offer repository, database helper and application straight to
 * BaseEventSearchViewModel.
 */
package com.altazo.views.ui.events.search

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventSearchViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    dbHelper: DatabaseHelper,
    application: Application
) : BaseEventSearchViewModel(loggedInUserProvider, offerRepository, dbHelper, application) {

}
