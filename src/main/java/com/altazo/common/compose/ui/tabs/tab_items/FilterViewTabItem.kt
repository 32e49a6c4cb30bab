/*
 * Defines two singleton filter tabs, each pairing a title resource id with a position; default 0
 * selects Location.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FilterViewTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    object Location: FilterViewTabItem(R.string.location,0)
    object Interests: FilterViewTabItem(R.string.interests, 1)
}
