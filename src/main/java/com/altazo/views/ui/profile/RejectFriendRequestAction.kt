/*
 * Rejects a pending friendship request from the profiled user. It shows a blocking progress
 * indicator, calls the connection with the caller-supplied user id and the model's connection
 * repository, then hides the indicator. If the reject fails, an alert names the user by first
 * name; if it succeeds, the friend state becomes Unfriended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable

class RejectFriendRequestAction(
    private val context: Context,
    private val connection: Connection,
    private val myUserId: Long,
    private val model: ProfileViewModel
) {
    suspend operator fun invoke() {
        Utility.showIndeterminateProgress(context)
        // The repository must be non-null and implement IWorksOnFriendable; if it doesn't, the !!
        // or the cast throws.
        val rejected = connection.performRejectFriendshipRequest(
            myUserId,
            model.connectionRepository!! as IWorksOnFriendable
        )
        Utility.hideIndeterminateProgress(context)
        if (!rejected) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(
                    R.string.failed_to_reject_friendship_request_thing_format,
                    model.userFirstName
                )
            )
        } else {
            // Once the request is rejected the two users are not connected, so the state goes to
            // Unfriended rather than staying pending.
            model.friendState = FriendState.Unfriended
        }
    }

}
