/*
 * Renders one entry of a paged list of packs. An ad entry becomes an ad cell, and any other entry
 * becomes a quiz header followed by its content rows. For a quiz, the pack item itself holds the
 * Compose state: its lazy list state is created once and kept on the item. Its levels flow is
 * collected into lazy paging items on every composition before ShowContent reads them.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

internal class QuizPagedItem(
    private val lazyPagingItems: LazyPagingItems<PackSourceItem>,
    private val viewModel: BaseContentBrowseViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading an index from LazyPagingItems also tells the Paging library which position is
        // shown, which can trigger loading further pages. A null result means nothing is loaded
        // there yet, so nothing is drawn.
        lazyPagingItems[index]?.let { paged ->
            if (paged.isAd) {
                // The key is "y" plus the index, so index 4 gives "y4". The size is always
                // ExploreWidgetButtonSize.forAds(), and clicks count as an overall-ad analytic.
                AdCell(
                    modifier = Modifier.padding(horizontal = 0.dp),
                    key = "y$index",
                    adNavigationSettings = viewModel.navigationSettings,
                    missionId = paged.ad_mission_id,
                    adType = paged.ad_type,
                    adSize = ExploreWidgetButtonSize.forAds(),
                    adRepository = viewModel.adRepository!!,
                    analytic = Analytic(
                        category = Category.Usage,
                        section = viewModel.section,
                        type = Type.OverallAd,
                        action = Action.Clicked
                    )
                )
            } else {
                // The state is kept on the item so the row's scroll position stays with this pack
                // object across recompositions.
                if (!paged.isLazyListStateInitialized()) {
                    paged.lazyListState = rememberLazyListState()
                }
                paged.lazyPagingItems = paged.getLevels().collectAsLazyPagingItems()
                ShowQuizHeader(viewModel = viewModel, quiz = paged)
                // The view model must implement IDisplayVerticalListOfContentLists and
                // IDisplayContent, and must have both providers set, or a cast or !! throws.
                ShowContent(
                    viewModel = viewModel as IDisplayVerticalListOfContentLists,
                    viewModelContentDisplay = viewModel as IDisplayContent,
                    stringResourceProvider = viewModel.stringResourceProvider!!,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    lazyFeedItems = paged,
                    rowLazyListState = paged.lazyListState,
                    index = index,
                    displayLocation = IDisplayLocation.DisplayLocation.Browse
                )
            }
        }
    }
}
