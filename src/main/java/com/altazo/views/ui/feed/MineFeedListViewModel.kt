/*
 * Supplies another Hilt-built feed list model whose behavior comes entirely from
 * BaseFeedListViewModel. Hilt injects the same repositories, category provider, application, saved
 * state and user provider as the other feed model. The class forwards them to the base and exposes
 * the application again.
 */
package com.altazo.views.ui.feed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * savedStateHandle is declared non-null here, so Hilt must provide one. Arguments reach the base
 * in its order, with applicationRepository first.
 */
@HiltViewModel
class MineFeedListViewModel @Inject constructor(
    activityRepository: ActivityRepository?,
    feedCategoryListProvider: IFeedRowCategoryListProvider?,
    adRepository: AdRepository?,
    applicationRepository: ApplicationRepository?,
    contentRepository: ContentRepository?,
    application: Application?,
    savedStateHandle: SavedStateHandle,
    loggedInUserProvider: ILoggedInUserProvider
) : BaseFeedListViewModel(
    applicationRepository,
    activityRepository,
    feedCategoryListProvider,
    contentRepository,
    adRepository,
    application,
    savedStateHandle,
    loggedInUserProvider
) {

    /**
     * Overrides the base property to return the injected Application, which may be null.
     */
    override val application: Application? = application
}
