/*
 * Sends a friendship request to the profiled user. It shows a blocking progress indicator, calls
 * the connection with the caller-supplied user id and the model's connection repository, then
 * hides the indicator. If the request fails, an alert names the user by first name; if it
 * succeeds, the friend state becomes pending.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable

class FriendUserAction(
    private val context: Context,
    private val connection: Connection,
    private val myUserId: Long,
    private val model: ProfileViewModel
) {
    suspend operator fun invoke() {
        Utility.showIndeterminateProgress(context)
        // The caller's myUserId is used here rather than the model's logged-in id, and the
        // repository must be non-null and implement IWorksOnFriendable.
        val requested = connection.performRequestFriendship(
            myUserId,
            model.connectionRepository!! as IWorksOnFriendable
        )
        Utility.hideIndeterminateProgress(context)
        if (!requested) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(
                    R.string.failed_to_request_friendship_thing_format,
                    model.userFirstName
                )
            )
        } else {
            // The request still needs the other user's answer, so the state is
            // PendingWaitingOnThem rather than Friended.
            model.friendState = FriendState.PendingWaitingOnThem
        }
    }

}
