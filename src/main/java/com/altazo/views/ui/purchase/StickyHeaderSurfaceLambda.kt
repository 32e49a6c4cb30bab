/*
 * Wraps the item, quantity and price title row from ColumnTitleRowLambda in a full-width Surface
 * for a lazy list item. The Surface's background and content colours come from the current theme
 * template, and its placement animates when items move.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object StickyHeaderSurfaceLambda {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItemPlacement(),
                color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                content = { ColumnTitleRowLambda() }
            )
        }
    }
}
