/*
 * Builds the same tabs item as TabsItems, but the offset Box also fills the maximum size, then
 * emits the topic list entries.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

internal fun TabsItemsWithOffset(
    viewModel: BaseTopicDetailViewModel,
    scrollHorizontalPaddingValues: PaddingValues
): @Composable LazyItemScope.() -> Unit = {

        // Shifted by the tabs header height plus its current collapse offset
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // Both terms are truncated toward zero separately before adding; for example,
                    // 50.5dp at density 2 gives 101, plus an offset of -20.9 that becomes -20, so
                    // y is 81 and not the rounded total.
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
