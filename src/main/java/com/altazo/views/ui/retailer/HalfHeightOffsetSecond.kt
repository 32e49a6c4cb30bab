package com.altazo.views.ui.retailer

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Shifts an element vertically by half its own measured height.
 */
internal object HalfHeightOffsetSecond {
    /**
     * Integer division rounds odd heights down: height 7 gives y = 3.
     */
    operator fun invoke(size: IntSize): IntOffset {
        return IntOffset(x = 0, y = (size.height / 2))
    }
}
