package com.altazo.common.compose.ui.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Generic tab row to show associated tabs
 *
 * @param modifier Modifier for styling.
 * @param pagerState [PagerState]
 * @param scrollable Boolean shows if scrollable row
 * @param containerColor The color used for the background of this tab row.
 * @param contentColor color of text inside the tabs
 * @param indicatorColor color of the indicator, used for the selected tab
 * @param tabs Tabs associated with the [AppTabRow]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTabRow(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    scrollable: Boolean = false,
    containerColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabRowBgColor,
    contentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabTextColor,
    indicatorColor: Color = LocalThemeTemplate.current.genericsTemplate().genericTabIndicatorColor,
    tabs: @Composable () -> Unit,
) {
    // The Surface paints the background once, so both rows pass Color.Transparent. Zero tonal
    // elevation keeps containerColor untinted. The caller's modifier goes to the row, not to this
    // Surface.
    Surface(
        color = containerColor,
        tonalElevation = 0.dp,
    ) {
        if (scrollable) {
            // Zero edge padding lets the first tab start flush with the row's edge.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = modifier,
                containerColor = Color.Transparent,
                contentColor = contentColor,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // The tabs lambda must emit at least pagerState.pageCount tabs, since
                            // currentPage indexes tabPositions directly and a shorter list throws
                            // here.
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        },
                        color = indicatorColor,
                    )
                },
                tabs = tabs,
            )
        } else {
            // Unlike the scrollable row, this one passes an empty divider, so no line is drawn
            // under the tabs.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = modifier,
                containerColor = Color.Transparent,
                contentColor = contentColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // Same index rule as the scrollable branch.
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        },
                        color = indicatorColor,
                    )
                },
                divider = {},
                tabs = tabs,
            )
        }
    }
}
