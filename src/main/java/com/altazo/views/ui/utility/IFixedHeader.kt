package com.altazo.views.ui.utility

/**
 * A screen whose header and tab row stay fixed above a scrolling list. The heights are measured
 * pixel sizes reported by the layout; the collapsable part scrolls away by
 * collapsableOffsetHeightPx.
 */
interface IFixedHeader {
    var headerHeightPx: Int
    var tabHeightPx: Int
    var collapsableHeightPx: Int
    var collapsableOffsetHeightPx: Float

    val onScrollDeltaChanged: (scrollDelta: Float) -> Unit

    /**
     * Runs when the floating action button shown over the list is tapped.
     */
    fun fabOnClick()
}
