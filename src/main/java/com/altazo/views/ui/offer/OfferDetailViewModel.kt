/*
 * Hilt view model for the offer detail screen that adds no members of its own. Hilt supplies the
 * repositories, providers, database helper, saved state and Application, and the class passes them
 * all to BaseOfferDetailViewModel.
 */
package com.altazo.views.ui.offer

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.offer.di.DefaultOfferProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The base constructor takes its arguments by position in a different order than they are declared
 * here. dbHelper goes ninth, after contentRepository, so any reordering must follow the base
 * signature. The concrete DefaultOfferProvider is passed in the offer provider slot.
 */
@HiltViewModel
class OfferDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    offerProvider: DefaultOfferProvider,
    dbHelper: DatabaseHelper,
    offerRepository: OfferRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    applicationRepository: ApplicationRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseOfferDetailViewModel(
    loggedInUserProvider,
    stringResourceProvider,
    offerProvider,
    offerRepository,
    activityRepository,
    adRepository,
    chatRepository,
    contentRepository,
    dbHelper,
    applicationRepository,
    savedStateHandle,
    application
)
