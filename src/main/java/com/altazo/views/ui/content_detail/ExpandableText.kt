/*
 * Row child showing results.text, capped at results.maxLines unless results.isExpanded.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import com.altazo.app_common.ui.text.ExpandableTextResults

@Composable
fun RowScope.ExpandableText(
    results: ExpandableTextResults
) {
    // When expanded it uses Int.MAX_VALUE, so no line cap applies; e.g. not expanded with maxLines
    // 3 cuts the text at three lines.
    val maxLines =
        if (results.isExpanded)
            Int.MAX_VALUE
        else {
            results.maxLines
        }
    // Each layout writes its result into results.textLayoutResultState, and weight(1f) gives the
    // text the row's leftover width.
    Text(
        text = results.text,
        modifier = results.modifier.weight(1f),
        textAlign = TextAlign.Start,
        maxLines = maxLines,
        onTextLayout = { results.textLayoutResultState.value = it }
    )
}
