package com.altazo.views.ui.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

/**
 * Moves the profile's collapsable header with the content's scrolling and reports each delta. It
 * consumes nothing, so the content scrolls as well.
 */
internal class ProfileContentNestedScrollConnection(
    private val collapsableHeader: ICollapsableHeader,
    private val density: Density
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        collapsableHeader.updateCollapsablesOnScroll(available.y, density)
        collapsableHeader.onScrollDeltaChanged(available.y)
        return Offset.Zero
    }
}
