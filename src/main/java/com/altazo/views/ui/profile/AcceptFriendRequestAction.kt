/*
 * Accepts a pending friendship request from the profiled user. It shows a blocking progress
 * indicator, asks the connection to accept using the model's logged-in user id and connection
 * repository, then hides the indicator. If the accept fails, an alert names the user by first
 * name; if it succeeds, the model's friend state becomes Friended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable

class AcceptFriendRequestAction(
    private val context: Context,
    private val connection: Connection,
    private val model: ProfileViewModel
) {

    suspend operator fun invoke() {
        Utility.showIndeterminateProgress(context)
        // The repository must be non-null and implement IWorksOnFriendable; if it doesn't, the !!
        // or the cast throws here.
        val accepted = connection.performAcceptFriendshipRequest(
            model.loggedInUserId,
            model.connectionRepository!! as IWorksOnFriendable
        )
        Utility.hideIndeterminateProgress(context)
        if (!accepted) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(
                    R.string.failed_to_accept_friendship_request_thing_format,
                    model.userFirstName
                )
            )
        } else {
            model.friendState = FriendState.Friended
        }
    }

}
