/*
 * Renders two buttons, split by a vertical divider, that step a caller-owned counter down or up by
 * one within valueRange. Each click writes the shared MutableState directly, so readers recompose,
 * then passes the old and new value to onCountChanged.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

import com.altazo.common.compose.ktx.VerticalDivider

@Composable
fun IncrementDecrementButtons(
    modifier: Modifier = Modifier,
    counter: MutableState<Int>,
    valueRange: ClosedRange<Int> = 0..Int.MAX_VALUE,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onCountChanged: (oldCount: Int, newCount: Int) -> Unit = { _, _ -> },
) {
    // Sizing height to the children's max intrinsic height gives the row, and so the divider, a
    // definite height.
    Surface(
        modifier = modifier
            .height(IntrinsicSize.Max),
        color = containerColor,
        contentColor = contentColor
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Clamps at valueRange.start: with start 0 and value 0, the value stays 0 yet
            // onCountChanged still fires with (0, 0).
            IconButton(onClick = {
                val oldValue = counter.value
                counter.value = max(counter.value - 1, valueRange.start)
                onCountChanged(oldValue, counter.value)
            }) {
            }
            VerticalDivider(
                modifier = Modifier.padding(vertical = 5.dp),
                thickness = 1.dp,
                color = LocalContentColor.current
            )
            // Clamps at valueRange.endInclusive the same way, so at the end the callback gets
            // equal old and new values.
            IconButton(onClick = {
                val oldValue = counter.value
                counter.value = min(counter.value + 1, valueRange.endInclusive)
                onCountChanged(oldValue, counter.value)
            }) {
            }
        }
    }
}
