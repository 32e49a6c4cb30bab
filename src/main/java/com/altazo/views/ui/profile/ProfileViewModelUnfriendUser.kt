/*
 * Unfriends the profile's user through the connection, with a progress indicator around the call,
 * then reports a failure in a dialog or sets the friend state to Unfriended.
 */
package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable

internal suspend fun ProfileViewModel.unfriendUser(context: Context, connection: Connection, myUserId: Long) {

    Utility.showIndeterminateProgress(context)

    // Suspends until the repository answers; false means the unfriend failed. A null or
    // non-IWorksOnFriendable repository throws here, so the hide call below is skipped.
    val unfriendAction = connection.performUnfriend(myUserId, connectionRepository!! as IWorksOnFriendable)

    Utility.hideIndeterminateProgress(context)

    if(!unfriendAction) {
        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_unfriend_thing_format, userFirstName))
    } else {
        friendState = FriendState.Unfriended
    }
}
