/*
 * Models one feed row, which is an ad row when ad is set or a content row driven by a category.
 * Scroll state and paging items come from delegation to the default implementations. getActivities
 * turns the category's settings into a paged stream of items that FeedSource loads.
 */
package com.altazo.views.ui.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.feed.FeedSourceKey
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow

/**
 * index is a var and can change after construction; accountId is -1 when no account is passed.
 */
class FeedRowContent(
    var index: Int,
    private val activityRepository: ActivityRepository? = null,
    private val accountId: Long = -1,
    val category: HardcodedCategoryResponse? = null,
    val ad: HardcodedAdResponse? = null,
    val createdContent: ISourceableContent?,
) : ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {


    /**
     * Checks only ad, so a row that holds both an ad and a category still counts as an ad.
     */
    fun isAd() = ad != null

    /**
     * category must be non-null when this is called, or building the key throws
     * NullPointerException; activityRepository must be non-null once the flow is collected and the
     * factory runs.
     */
    fun getActivities(): Flow<PagingData<ISourceItem>> {
        // Each call builds a new Pager, so two calls give two independent streams. The first load
        // asks for 10 items and each later load for 5, and text posts are always included.
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                initialLoadSize = 10
            ),
            initialKey = FeedSourceKey(
                accountId = accountId,
                albumTypes = category!!.albumTypes,
                categoryIds = category!!.categories,
                audienceIds = category!!.audiences,
                filters = category!!.filters,
                includeTextPosts = true,
                ads_mission_id = category!!.ads_mission_id,
                ads_frequency = category!!.ads_frequency,
                ad_type = category!!.ad_type,
            )
        ) {
            // Paging may call this factory again to get a fresh FeedSource; only accountId is
            // passed here, and the category settings arrive through the initial key.
            FeedSource(activityRepository!!, accountId)
        }.flow
    }
}
