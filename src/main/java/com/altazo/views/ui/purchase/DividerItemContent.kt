/*
 * Draws a lazy-list row holding a full-width 1dp divider in the grayDivider color, inset by the
 * padding given at construction.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.grayDivider

internal class DividerItemContent(private val paddingValues: PaddingValues) {

    @Composable
    fun LazyItemScope.Content() {
        // Padding comes after fillMaxWidth, so the row takes the full width and the passed insets
        // shorten the visible line.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            thickness = 1.dp,
            color = grayDivider
        )
    }
}
