/*
 * Shows text that is clipped to results.maxLines until results.isExpanded is set. It reports each
 * text layout back through results.textLayoutResultState.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.altazo.app_common.ui.text.ExpandableTextResults

/**
 * Handles showing expandable text if it's longer than a given line number.
 */
@Composable
fun InfluencerContentDetailExpandableText(results: ExpandableTextResults){
    val text = results.text
    // Integer.MAX_VALUE removes the line limit, so expanded text shows every line.
    val maxLines = if (results.isExpanded) Integer.MAX_VALUE else results.maxLines
    Text(
        text = text,
        modifier = results.modifier,
        textAlign = TextAlign.Start,
        maxLines = maxLines,
        onTextLayout = {
            results.textLayoutResultState.value = it
        }
    )
}
