/*
 * Records a laid-out element's height as Dp into a shared state, so anything reading that state
 * sees the latest measured size.
 */
package com.altazo.views.ui.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class PostDetailViewContentInternalImageHeight(
    private val density: Density,
    private val imageHeight: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates : LayoutCoordinates) {
        // Pixels are divided by density: 300 px at density 2 gives 150 dp.
        imageHeight.value =
            density.run { coordinates.size.height.toDp() }
    }

}
