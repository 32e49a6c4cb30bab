/*
 * Joins the logged-in user to the content's group through the content repository, shows an alert
 * on failure, then copies the join state to the view model, refreshes the tabs and calls the
 * completion block.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

internal suspend fun ContentDetailsViewModel.performJoinGroupAction(
    content: Content,
    context: Context,
    completionBlock: () -> Unit
) {
    // The optional parameters between the audience id and the repository keep their defaults
    val isSuccessful = (content as IJoinable).performJoinJoinable(
        listOf(loggedInUserId),
        false,
        content.isJoinablePrivate,
        content.groupAudienceId,
        worksOnJoinable = (contentRepository!! as IWorksOnJoinable)
    )

    if (!isSuccessful) {
        val title = context.getString(R.string.unexpected_error_occurred)
        val message = context.getString(R.string.failed_to_join_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, message)
    }

    // These steps run after a failure as well as a success, so the join state and tabs follow
    // whatever state the content ended in, and the caller's completion block is always reached.
    joinState = content.joinState
    updateTabs()
    completionBlock()
}
