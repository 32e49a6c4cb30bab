/*
 * Defines friends and pending singleton tabs, each pairing a title resource id with a position;
 * default 0 selects Friends.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FriendsListTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    object Friends: FriendsListTabItem(R.string.friends,0)
    object Pending: FriendsListTabItem(R.string.pending, 1)
}
