/*
 * A concrete Hilt view model for retailer location details that adds no behavior of its own. Hilt
 * supplies every dependency, including the SavedStateHandle and Application, through constructor
 * injection. All of them are passed straight to BaseRetailerLocationDetailViewModel, which does
 * the actual work.
 */
package com.altazo.views.ui.retailer

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.retailer.di.DefaultRetailerLocationProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Arguments are forwarded by position, and dbHelper is listed fourth here but passed after
 * accountRepository to match the base constructor's order. Any reordering must keep each argument
 * in the base's slot for its type. Otherwise the code fails to compile or, where neighboring types
 * match, passes the wrong dependency.
 */
@HiltViewModel
class RetailerLocationDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    retailerProvider: DefaultRetailerLocationProvider,
    dbHelper: DatabaseHelper,
    offerRepository: OfferRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    applicationRepository: ApplicationRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseRetailerLocationDetailViewModel(
    loggedInUserProvider,
    stringResourceProvider,
    retailerProvider,
    offerRepository,
    activityRepository,
    adRepository,
    chatRepository,
    contentRepository,
    commentRepository,
    accountRepository,
    dbHelper,
    applicationRepository,
    savedStateHandle,
    application
)
