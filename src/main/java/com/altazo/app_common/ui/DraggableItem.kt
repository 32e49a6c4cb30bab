package com.altazo.app_common.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

/**
 * Both fields are Compose state, so changes recompose readers.
 */
class DraggableItem(val item: Any) {

    /** Whether the item is revealed. */
    var isRevealed by mutableStateOf(false)

    /** Dp width of item. */
    var width by mutableStateOf(0.dp)
}
