/*
 * Renders the paged entry at an index as a list item whose visible content is the friend row.
 * Entries that are not loaded or not valid draw nothing.
 */
package com.altazo.views.ui.friend

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.DraggableItem
import com.altazo.app_common.ui.DraggableListItem

internal class FriendsItemContent(
    private val lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    private val viewModel: IFriendContentProvider,
    private val context: Context
) {
    
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry, as paging returns for a placeholder, ends the call.
        val item = lazyPageItems[index] ?: return
        
        if (
            item.connection.isValid()
        ) {
            item.connection.isFollowing
            // Drag is off and the action row is empty, so only the draggable slot shows content.
            DraggableListItem(
            item = DraggableItem(item.connection),
            dragEnabled = false,
            actionableRowDragToRevealMaxWidth = 250f,
            actionableRow = { },
            draggable = { with(FriendRowContent(item, viewModel, context)) { invoke() } }
        ) }
    }
}
