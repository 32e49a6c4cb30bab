/*
 * Builds the per-index item lambda for a lazy list of paged pending connections. Each index draws
 * a UserRowHorizontal with PendingActionsContent as its trailing content, followed by a divider.
 * Profile clicks and both actions get the same item, viewModel and context.
 */
package com.altazo.views.ui.friend

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate

/**
 * The function returns a LazyItemScope extension that takes an index. Reading lazyPageItems[index]
 * also tells the pager which positions are in view, so it can load more pages.
 */
internal fun PendingItemContent(
    lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    viewTheme: FriendsListTemplate,
    viewModel: IFriendContentProvider,
    context: Context
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    lazyPageItems[index]?.let { item ->
        if (item.connection.isValid()) {
            item.connection.isFollowing
            // This runs only when the paged slot is loaded and isValid() holds. Otherwise the slot
            // draws nothing, not even the divider. onClick and the trailing content are both built
            // from this same item.
            UserRowHorizontal(
                accountId = item.connection.connectionAccountId,
                photoUrl = item.connection.photoUrl,
                userName = item.connection.name,
                userHandle = item.connection.handle,
                onClick = PendingProfileClickHandler(
                    viewModel = viewModel,
                    context = context,
                    sourceItem = item
                ),
                content = {
                    PendingActionsContent(
                        viewModel = viewModel,
                        viewTheme = viewTheme,
                        context = context,
                        sourceItem = item
                    )
                },
            )
            // Divider
            Divider(
                color = viewTheme.friendsListDividerColor,
                thickness = 1.dp
            )
        }
    }
}
