/*
 * Keeps a name-keyed map of CollapsableItem entries for a collapsing header and moves all of their
 * offsets together as scroll deltas arrive. Entries are created on first lookup, and the map is
 * shared state that scrolling mutates in place.
 */
package com.altazo.views.ui.profile.interfaces

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface ICollapsableHeader {
    var collapsables: MutableMap<String, CollapsableItem>
    var additionalCollapsableHeights: MutableMap<String, Dp>
    var maximumConstraints: Constraints
    var onScrollDeltaChanged: ((Float) -> Unit)

    var scrollScaleFactor: Float

    /**
     * Called as the header's buttons and stats are laid out, with whether they are attached. The
     * header keeps no state for it.
     */
    fun show(buttonsVisible: Boolean) {}

    fun collapsableExists(collapsableName: String): Boolean {
        return collapsables.containsKey(collapsableName)
    }

    private fun addCollapsableItem(collapsableName: String, collapsableItem: CollapsableItem) {
        collapsables[collapsableName] = collapsableItem
    }

    /**
     * Lazily creates and stores an empty item, so asking twice for the same name returns the same
     * instance.
     */
    fun getCollapsable(collapsableName: String): CollapsableItem {
        if(!collapsableExists(collapsableName))
            addCollapsableItem(collapsableName, CollapsableItem())
        return collapsables[collapsableName]!!
    }

    /**
     * Scales the delta, then clamps each offset to between minus that item's height in pixels and
     * 0. For example, with a delta of -30 and a factor of 0.5, the step is -15. A 40dp item at
     * density 2 has a floor of -80, so an offset of -70 ends at -80.
     */
    fun updateCollapsablesOnScroll(delta: Float, currentLocalDensity: Density) {
        val result = delta * scrollScaleFactor
        collapsables.iterator().forEach {
            it.value.collapsableOffsetHeightPx = (it.value.collapsableOffsetHeightPx + result).coerceIn(
                -currentLocalDensity.run { it.value.collapsableHeight.roundToPx().toFloat() },
                0f
            )
        }
    }
}
