/*
 * Leaves the group tied to a content item, shows an alert when the leave call returns false, then
 * copies the content's join state into the view model and rebuilds its tabs before running the
 * completion callback.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.common.compose.Utility
import com.altazo.app_default_views.R

suspend fun leaveGroupAndUpdate(content: Content, model: ContentDetailsViewModel, context: Context, completionBlock:
    () -> Unit) {

    // Content must implement IJoinable and the repository IWorksOnJoinable, or these casts throw
    // ClassCastException.
    val left = (content as IJoinable).performLeaveJoinable(
        model.loggedInUserId, content.groupAudienceId, content.groupChatId,
        model.contentRepository!! as IWorksOnJoinable
    )
    if (!left) {

        val title = context.getString(R.string.unexpected_error_occurred)
        val message = context.getString(R.string.failed_to_leave_thing_format, content.title)

        Utility.showBasicAlertDialog(context, title, message)
    }

    // Runs after a failure as well, so the model always takes the content's current join state.
    model.joinState = content.joinState
    model.updateTabs()
    completionBlock()
}
