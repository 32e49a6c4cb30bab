/*
 * Draws the text of an ExpandableTextResults inside a row, taking the row's leftover width through
 * weight(1f).
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.altazo.app_common.ui.text.ExpandableTextResults

@Composable
internal fun RowScope.TopicDetailResultText(results: ExpandableTextResults) {
    // The line limit is lifted to Int.MAX_VALUE when expanded, and each layout result is stored in
    // textLayoutResultState.
    Text(
        text = results.text,
        modifier = results.modifier
            .weight(1f),
        textAlign = TextAlign.Start,
        maxLines = if(results.isExpanded) Int.MAX_VALUE else results.maxLines,
        onTextLayout = {
            results.textLayoutResultState.value = it
        }
    )
}
