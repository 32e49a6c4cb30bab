/*
 * Packages a reject action for one connection as a no-argument function, passing the view model's
 * logged-in user id at call time.
 */
package com.altazo.views.ui.friend

import android.content.Context

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.common.compose.datamodel.interfaces.IFriendable

internal class RejectFriendRequest(
    private val viewModel: IFriendContentProvider,
    private val context: Context,
    private val sourceItem: ConnectionSourceItem
) : () -> Unit {
    
    /**
     * The connection must implement IFriendable, or the cast throws.
     */
    override fun invoke() = viewModel.reject(
        context = context,
        myUserId = viewModel.loggedInUserId,
        friendable = sourceItem.connection as IFriendable
    )
}
