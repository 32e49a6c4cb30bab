/*
 * Holds one collapsable section's measured heights and its current scroll offset in Compose state,
 * so that reading composables recompose when they change; the offset is in pixels and stays at or
 * below zero.
 */
package com.altazo.views.ui.profile.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapsableItem {
    var headerHeight: Dp by mutableStateOf(0.dp)
    var collapsableHeight: Dp by mutableStateOf(0.dp)
    var collapsableOffsetHeightPx: Float by mutableStateOf(0f)

    /**
     * Launches on the given scope and steps the offset by 0.5 until it equals 0, with no
     * suspension between steps. For example, -2.0 reaches 0 in four steps, and -0.3 becomes 0 in
     * one because coerceAtMost caps it.
     */
    fun resetCollapsableValues(scope: CoroutineScope) {
        scope.launch {
            while (collapsableOffsetHeightPx != 0f) {
                collapsableOffsetHeightPx = (collapsableOffsetHeightPx + 0.5f).coerceAtMost(0f)
            }
        }
    }
}
