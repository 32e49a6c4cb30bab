package com.altazo.views.ui.topic

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * DI-bound subclass of [BaseTopicDetailViewModel].
 */
@HiltViewModel
class TopicDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    contentRepository: ContentRepository?,
    activityRepository: ActivityRepository?,
    adRepository: AdRepository?,
    assetRepository: AssetRepository,
    accountRepository: AccountRepository,
    dbHelper: DatabaseHelper,
    gson: Gson,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseTopicDetailViewModel(
    loggedInUserProvider = loggedInUserProvider,
    contentProvider = contentProvider,
    contentRepository = contentRepository,
    activityRepository = activityRepository,
    adRepository = adRepository,
    assetRepository = assetRepository,
    accountRepository = accountRepository,
    dbHelper = dbHelper,
    gson = gson,
    application = application,
    savedStateHandle = savedStateHandle,
)
