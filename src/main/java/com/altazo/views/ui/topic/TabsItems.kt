/*
 * Builds a lazy-list item that places an offset Box and then the topic list entries, using the
 * "Tabs" collapsable's geometry.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

internal fun TabsItems(
    viewModel: BaseTopicDetailViewModel,
    scrollHorizontalPaddingValues: PaddingValues
): @Composable LazyItemScope.() -> Unit = {

    // Shifted by the tabs header height plus its current collapse offset
    Box(
        modifier = Modifier.offset {
            // The offset lambda runs at placement with density in scope, so headerHeight becomes
            // pixels there; for example, 48dp at density 2 gives 96, and an offset of -40.7
            // truncates to -40, so y is 56.
            IntOffset(
                x = 0,
                y = viewModel.getCollapsable("Tabs").headerHeight.toPx()
                    .toInt() + viewModel.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
            )
        }
    )

    topicListItems(
        viewModel = viewModel,
        paddingValues = scrollHorizontalPaddingValues
    )
}
