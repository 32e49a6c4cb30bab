/*
 * Defines members and pending singleton tabs, each pairing a title resource id with a position;
 * default 0 selects Members.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class MembersListTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    object Members: MembersListTabItem(R.string.members,0)
    object Pending: MembersListTabItem(R.string.pending, 1)
}
