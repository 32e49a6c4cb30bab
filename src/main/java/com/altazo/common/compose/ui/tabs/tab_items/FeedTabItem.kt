/*
 * Defines four singleton feed tabs, each carrying its title as a string resource id.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FeedTabItem(var title: Int) {
    object All: FeedTabItem(R.string.all)
    object Following: FeedTabItem(R.string.following)
    object Friends: FeedTabItem(R.string.friends)
    object Mine: FeedTabItem(R.string.mine)
}
