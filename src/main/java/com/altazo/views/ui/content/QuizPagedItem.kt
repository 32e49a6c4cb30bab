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
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

internal class QuizPagedItem(
    private val lazyPagingItems: LazyPagingItems<PackSourceItem>,
    private val viewModel: BaseContentBrowseViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null paged item draws nothing.
        lazyPagingItems[index]?.let { paged ->
            if (paged.isAd) {
                // The ad size is always ExploreWidgetButtonSize.forAds(), whatever the item
                // carries. The tag follows the row, e.g. index 4 gives "y4".
                AdCell(
                    modifier = Modifier.padding(horizontal = 0.dp),
                    tag = "y$index",
                    navigationSettings = viewModel.navigationSettings,
                    adMissionId = paged.ad_mission_id,
                    adType = paged.ad_type,
                    adSize = ExploreWidgetButtonSize.forAds(),
                    adRepository = viewModel.adRepository!!,
                    analytics = Analytic(
                        category = Category.Usage,
                        section = viewModel.section,
                        type = Type.OverallAd,
                        action = Action.Clicked
                    )
                )
            } else {
                // The list state is created only the first time and kept on the item, so later
                // compositions reuse the stored state.
                if (!paged.isLazyListStateInitialized()) {
                    paged.lazyListState = rememberLazyListState()
                }
                // Reassigned on every composition from paged.levels, so ShowContent reads the
                // current paging items.
                paged.lazyPagingItems = paged.levels.collectAsLazyPagingItems()
                ShowQuizHeader(viewModel = viewModel, item = paged)
                // The view model must implement IDisplayVerticalListOfContentLists and
                // IDisplayContent, and must have both providers set. paged must implement
                // ILazyPagingItems, or a cast or !! throws.
                ShowContent(
                    viewModel = viewModel as IDisplayVerticalListOfContentLists,
                    contentDisplay = viewModel as IDisplayContent,
                    stringResourceProvider = viewModel.stringResourceProvider!!,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    packSourceItem = paged as ILazyPagingItems,
                    listState = paged.lazyListState,
                    index = index,
                    displayLocation = IDisplayLocation.DisplayLocation.Browse
                )
            }
        }
    }
}
