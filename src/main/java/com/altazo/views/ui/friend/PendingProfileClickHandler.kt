/*
 * A click callback taking an id that opens the captured connection's profile.
 */
package com.altazo.views.ui.friend

import android.content.Context

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.common.compose.datamodel.interfaces.IFriendable

internal class PendingProfileClickHandler(
    private val viewModel: IFriendContentProvider,
    private val context: Context,
    private val sourceItem: ConnectionSourceItem
) : (Long) -> Unit {
    
    /**
     * The id is ignored; the connection must implement IFriendable, or the cast throws.
     */
    override fun invoke(id: Long) {
        viewModel.toProfile(context, sourceItem.connection as IFriendable)
    }
}
