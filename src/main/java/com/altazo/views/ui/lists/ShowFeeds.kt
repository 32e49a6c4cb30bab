/*
 * Renders one horizontal row of paged feed items, drawing an ad cell, an activity card or an empty
 * box for each loaded item. It first passes the paging items to RetryFailedLoads, then lays them
 * out in a LazyRow whose scroll position is kept in the caller's LazyListState. Each item is cast
 * to FeedSourceItem, and the view model's navigation settings and the matching repository are
 * passed to whichever cell is shown.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.card.ActivityCardCell
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.utility.RetryFailedLoads

/**
 * The index parameter tells this row apart from other rows and is only used to build the ad cell
 * key.
 */
@Composable
fun ShowFeeds(
    viewModel: IFeedNavigable,
    viewModelRepositories: IUsesFeedRepositories,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    index: Int,
    contentDisplay: IDisplayContent
) {
    RetryFailedLoads(lazyFeedItems)
    // When itemCount is 0 the minimum height and padding both drop to zero, so an empty row takes
    // no space; otherwise the row reserves CARD_CELL_HEIGHT.
    LazyRow(
        modifier = Modifier
            .fillMaxSize()
            .defaultMinSize(minHeight = if (lazyFeedItems.itemCount > 0) Constants.CARD_CELL_HEIGHT else 0.dp),
        state = rowLazyListState,
        contentPadding = PaddingValues(if (lazyFeedItems.itemCount > 0) 5.dp else 0.dp)
    ) {
        // Reading lazyFeedItems by position tells Paging that the item was accessed, which can
        // start loading the next page; an item that is not loaded yet reads as null and draws
        // nothing.
        items(lazyFeedItems.itemCount) { itemIndex ->
            val feedItem: FeedSourceItem? = lazyFeedItems[itemIndex] as FeedSourceItem?
            feedItem?.apply {
                if (feedItem.isAd) {
                    // The key joins the item position and the row index, so item 3 in row 2 gives
                    // "x3y2". The !! on adRepository throws if a row contains an ad while
                    // adRepository is null.
                    AdCardCell(
                        key = "x${itemIndex}y${index}",
                        adNavigationSettings = viewModel.navigationSettings,
                        missionId = feedItem.ad_mission_id,
                        adType = feedItem.ad_type,
                        adRepository = viewModelRepositories.adRepository!!,
                        analytic = Analytic(
                            category = Category.Usage,
                            type = Type.RowAd,
                            action = Action.Clicked,
                            section = contentDisplay.section,
                        )
                    )
                } else if (feedItem.activity.isValid()) {
                    // Only activities whose isValid check passes reach this card, and editable is
                    // passed as null.
                    ActivityCardCell(
                        activityNavigationSettings = viewModel.navigationSettings,
                        activity = feedItem.activity,
                        activityRepository = viewModelRepositories.activityRepository!!,
                        loggedInUserProvider = loggedInUserProvider,
                        contentDisplay = contentDisplay,
                        editable = null,
                        optionalCoverAssetUrls = contentDisplay.optionalActivityCoverImageUrls
                    )
                } else {
                    // Items that are neither ads nor valid activities get an empty Box in their
                    // slot.
                    Box(modifier = Modifier.padding())
                }
            }
        }
    }
}
