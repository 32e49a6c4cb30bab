/*
 * Defines follower and following tabs as singletons, each pairing a title resource id with a
 * position; default 0 selects Follower.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FollowerFollowingTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    object Follower: FollowerFollowingTabItem(R.string.follower,0)
    object Following: FollowerFollowingTabItem(R.string.following, 1)
}
