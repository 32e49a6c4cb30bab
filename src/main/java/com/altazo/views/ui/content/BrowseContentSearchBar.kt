package com.altazo.views.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import com.altazo.views.ui.search.SearchBarAndFilter
import kotlin.math.roundToInt

/**
 * Slides the search bar of the browse screen away as the list scrolls: each vertical scroll moves
 * the collapse offset between minus the bar's height and 0. It consumes nothing, so the list
 * scrolls by the whole delta.
 */
internal class BrowseContentNestedScrollConnection(
    private val viewModel: IContentBrowseTabsViewModel
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        viewModel.collapsableOffsetHeightPx = (viewModel.collapsableOffsetHeightPx + delta)
            .coerceIn(-viewModel.collapsableHeightPx.toFloat(), 0f)
        viewModel.onScrollDeltaChanged(delta)
        return Offset.Zero
    }
}

/**
 * The browse list with its search bar above it. The bar is shown only where the list supports
 * search; its measured height is kept as the collapsable height, and both move up by the collapse
 * offset.
 */
@Composable
internal fun BrowseContentSearchBar(
    nestedScrollConnection: NestedScrollConnection,
    viewModelList: ContentBrowseViewModel,
    viewModel: IContentBrowseTabsViewModel,
    contentType: String
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection)
    ) {
        Box(modifier = Modifier.offset {
            IntOffset(0, viewModel.collapsableHeightPx + viewModel.collapsableOffsetHeightPx.roundToInt())
        }) {
            ContentBrowseList(contentType, viewModel.navigationSettings, viewModelList)
        }
        if (viewModelList.showSearch) {
            SearchBarAndFilter(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { IntOffset(0, viewModel.collapsableOffsetHeightPx.roundToInt()) }
                    .onGloballyPositioned { coordinates ->
                        viewModel.collapsableHeightPx = coordinates.size.height
                    },
                viewModel = viewModelList
            )
        } else {
            viewModel.collapsableHeightPx = 0
        }
    }
}
