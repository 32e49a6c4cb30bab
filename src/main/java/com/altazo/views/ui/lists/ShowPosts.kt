/*
 * Shows a paged feed as a vertical lazy list inside a collapsible profile header, with its height
 * capped so it fits below the "Tabs" section. Each loaded item is cast to FeedSourceItem and drawn
 * either as an ad cell or as a post cell, depending on its ad flag.
 */
package com.altazo.views.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.PostCardCell
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.utility.RetryFailedLoads

@Composable
fun ShowPosts(
    viewModel: IFeedNavigable,
    viewModelRepositories: IUsesFeedRepositories,
    collapsableHeader: ICollapsableHeader,
    lazyPagedItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    index: Int,
    contentDisplay: IDisplayContent,
    loggedInUserProvider: ILoggedInUserProvider,
    mainViewModel: IActivityEditable
) {
    // Nothing is composed, not even the retry hook, unless hasItems accepts the current item
    // count.
    if (hasItems(lazyPagedItems.itemCount)) {
        val density = LocalDensity.current
        RetryFailedLoads(lazyPagedItems)
        // The cap is the header's maximum pixel height converted to dp, minus the "Tabs"
        // collapsible height; for example 800px at density 2 gives 400.dp, and with 48.dp tabs the
        // cap is 352.dp.
        val height =
            (with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - collapsableHeader.getCollapsable(
                "Tabs"
            ).collapsableHeight)
        // The positional arguments are modifier, state, content padding, reverseLayout = false and
        // a 5.dp gap between items; the padding is 5.dp only when itemCount is above zero.
        LazyColumn(
            Modifier.heightIn(max = height), rowLazyListState,
            PaddingValues((if (lazyPagedItems.itemCount > 0) 5 else 0).dp), false,
            Arrangement.spacedBy(5.dp)
        ) {
            items(
                count = lazyPagedItems.itemCount,
            ) { itemIndex ->
                val sourceItem = lazyPagedItems[itemIndex]
                // Indexing LazyPagingItems returns null for a placeholder that has not loaded yet,
                // so that slot is left empty.
                sourceItem?.let {
                    // This cast throws if an item is not a FeedSourceItem; after it, smart casting
                    // gives access to isAd and the ad and activity fields.
                    sourceItem as FeedSourceItem
                    if (sourceItem.isAd) {
                        // The id joins item and row indices, so item 3 in row 1 gives "x3y1";
                        // adRepository must be non-null or `!!` throws.
                        AdCardCell(
                            "x${itemIndex}y${index}",
                            viewModel.navigationSettings,
                            sourceItem.ad_mission_id,
                            sourceItem.ad_type,
                            viewModelRepositories.adRepository!!,
                            Analytic(
                                Category.Usage,
                                contentDisplay.section,
                                action = Action.Clicked,
                                type = Type.RowAd
                            )
                        )
                    } else if (sourceItem.activity.isValid()) {
                        // Only activities that pass isValid() get a card; activityRepository must
                        // be non-null here.
                        PostCardCell(
                            viewModel.navigationSettings,
                            sourceItem.activity,
                            viewModelRepositories.activityRepository!!,
                            loggedInUserProvider,
                            contentDisplay,
                            mainViewModel
                        )
                    }
                }
            }
        }
    }

}
