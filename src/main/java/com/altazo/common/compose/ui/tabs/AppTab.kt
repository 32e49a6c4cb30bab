package com.altazo.common.compose.ui.tabs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Represents the application tab controlling the scroll state.
 * @param modifier Modifier to be applied to the composables.
 * @param index Index of the current tab.
 * @param pagerState Control the current page of the Pager.
 * @param titleRes String resource id for the tab text label.
 * @param tabTextFontSize Custom font size for tab text.
 * @param onClick An optional callback for the underlying tab text.
 */
@Composable
fun AppTab(
    modifier: Modifier = Modifier,
    index: Int,
    pagerState: PagerState,
    @StringRes
    titleRes: Int,
    tabTextFontSize: TextUnit = 14.sp,
    onClick: () -> Unit = {}
) {
    // The title is upper-cased here only; the String overload shows its title as given. This
    // overload defaults to 14.sp, while the String overload defaults to Unspecified.
    AppTab(
        modifier = modifier,
        index = index,
        pagerState = pagerState,
        title = stringResource(titleRes).uppercase(),
        tabTextFontSize = tabTextFontSize,
        onClick = onClick
    )
}

/**
 * Represents the application tab controlling the scroll state.
 * @param modifier Modifier to be applied to the composables.
 * @param index Index of the current tab.
 * @param pagerState Control the current state of the Pager.
 * @param title String for the tab text label.
 * @param tabTextFontSize Custom font size for tab text.
 * @param selectedContentColor Customize the selected tab color.
 * @param unselectedContentColor Customize the unselected tab color.
 * @param onClick An optional callback for the underlying tab text.
 */
@Composable
fun AppTab(
    modifier: Modifier = Modifier,
    index: Int,
    pagerState: PagerState,
    title: String,
    tabTextFontSize: TextUnit = TextUnit.Unspecified,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = LocalContentColor.current,
    onClick: () -> Unit = {},
) {
    // Hold the current coroutine scope for the Pager Scroll Control
    val scope = rememberCoroutineScope()
    // Selection is derived from the pager rather than kept as separate state, so the highlight
    // follows both swipes and tab clicks.
    val isSelected = (pagerState.currentPage == index)

    // The transparent surface lets the enclosing tab row's background show through. On click, the
    // scroll is launched without waiting, so the caller's onClick runs before the page animation
    // finishes.
    Surface(
        modifier = modifier
            .then(Modifier.padding(vertical = 0.dp, horizontal = 0.dp)),
        color = Color.Transparent,
        content = {
            Tab(
                selected = isSelected,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(index) }
                    onClick()
                },
                modifier = Modifier,
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor
            ) {
                // With an unspecified font size, the size from labelLarge applies.
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 10.dp, horizontal = 5.dp),
                    fontSize = tabTextFontSize,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    )
}
