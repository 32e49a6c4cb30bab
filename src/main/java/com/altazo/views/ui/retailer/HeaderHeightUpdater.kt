/*
 * Layout callback that records the measured header height, converted from pixels to dp, on the
 * view model's "Header" collapsable.
 */
package com.altazo.views.ui.retailer

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

internal class HeaderHeightUpdater(
    private val density: Density,
    private val viewModel: BaseRetailerLocationDetailViewModel,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // The size is in pixels, so at density 2.0 a 300px header gives 150.dp.
        val heightDp = with(density) { it.size.height.toDp() }
        val collapsable = viewModel.getCollapsable("Header")
        collapsable.collapsableHeight = heightDp
    }
}
