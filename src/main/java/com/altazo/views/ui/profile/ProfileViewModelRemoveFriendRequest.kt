/*
 * Withdraws a pending friendship request from the profile view model, showing a progress indicator
 * around the repository call and then either an error dialog or a new friend state.
 */
package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable

internal suspend fun ProfileViewModel.removeFriendRequest(context: Context, connection: Connection, myUserId: Long) {
    Utility.showIndeterminateProgress(context)

    // Needs connectionRepository set and implementing IWorksOnFriendable, or the !! or cast throws
    // before the indicator is hidden.
    val friendAction = connection.performRemoveFriendshipRequest(myUserId, connectionRepository!! as IWorksOnFriendable)
    Utility.hideIndeterminateProgress(context)
    if(!friendAction) {
        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_remove_friendship_request_thing_format, userFirstName))
    } else {
        // A withdrawn request ends in the same Unfriended state as a removed friendship.
        friendState = FriendState.Unfriended
    }
}
