/*
 * Deletes the post with the content's album id through the activity repository and shows
 * indeterminate progress while it runs.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility

internal suspend fun ContentDetailsViewModel.performDeleteTextPostAction(context: Context, content: Content) {
    Utility.showIndeterminateProgress(context)
    val succeeded = activityRepository!!.deletePost(content.albumId);

    // A failed delete shows no message and stays on the screen.
    if (succeeded) {
        onBack()
    }

    Utility.hideIndeterminateProgress(context)
}
