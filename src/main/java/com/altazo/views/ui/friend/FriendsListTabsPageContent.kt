/*
 * Picks a page's content from the tab at that index: the friends or the pending list, both with
 * the shared view model.
 */
package com.altazo.views.ui.friend

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem

internal class FriendsListTabsPageContent(
    private val tabs: List<FriendsListTabItem>,
    private val viewModel: IFriendContentProvider
) {
    
    @Composable
    operator fun PagerScope.invoke(page: Int) = when (tabs[page]) {
        FriendsListTabItem.Friends -> FriendsList(viewModel, listOf(IFriendContentProvider.Friends))
        FriendsListTabItem.Pending -> FriendsList(viewModel, listOf(IFriendContentProvider.Pending))
        else -> {}
    }
}
