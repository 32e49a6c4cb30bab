package com.altazo.views.ui.retailer

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * HalfHeightOffset — shifts an element vertically by half its own measured height.
 */
internal object HalfHeightOffsetFirst {
    /**
     * Integer division drops the remainder: height 101 gives y = 50.
     */
    operator fun invoke(size: IntSize) =
        IntOffset(x = 0, y = (size.height / 2))
}
