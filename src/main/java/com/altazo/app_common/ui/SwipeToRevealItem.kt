/*
 * Wraps an item with a Compose-observed reveal flag and horizontal offset, so changing them
 * recomposes readers, plus a random key.
 */
package com.altazo.app_common.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.Random

class SwipeToRevealItem<T>(var item: T) {
    var isRevealed: Boolean by mutableStateOf(false)
    var offsetX: Float by mutableStateOf(0f) // Initial offset X is 0
    var key: Int = Random().nextInt()
}
