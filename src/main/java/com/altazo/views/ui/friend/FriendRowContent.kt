/*
 * Renders one connection as a user row with horizontal padding inside a column. The row is filled
 * from the connection's account id, photo, name and handle, and a click opens that connection's
 * profile through the view model.
 */
package com.altazo.views.ui.friend

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.view.common.UserRow

internal class FriendRowContent(
    private val sourceItem: ConnectionSourceItem,
    private val viewModel: IFriendContentProvider,
    private val context: Context
) {
    
    @Composable
    operator fun ColumnScope.invoke() {
        UserRow(
            modifier = Modifier.padding(horizontal = 20.dp),
            accountId = sourceItem.connection.connectionAccountId,
            photoUrl = sourceItem.connection.photoUrl,
            userName = sourceItem.connection.name,
            userHandle = sourceItem.connection.handle,
            onClick = ProfileClickHandler(viewModel, context, sourceItem)
        )
    }
}
