/*
 * Asks the repository for a share link to the content. A null or empty link brings up an error
 * dialog. Otherwise the link opens the share intent, share analytics are recorded and creating a
 * Shared activity is started. The completion callback runs in both cases, without waiting for that
 * activity.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.app_default_views.R

import kotlinx.coroutines.launch

suspend fun shareAndUpdate(
    content: Content,
    model: ContentDetailsViewModel,
    context: Context,
    completionBlock: () -> Unit
) {
    val shareLink = content.performShare(model.contentRepository!! as IWorksOnShareable)
    if (shareLink.isNullOrEmpty()) {
        val title = context.getString(R.string.unexpected_error_occurred)
        val message = context.getString(R.string.failed_to_share_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, message)
    } else {
        val intent = CreateShareIntent(shareLink)
        context.startActivity(intent)

        content.generateSharedAnalytics(model.section)
        // Record the share as an activity in the background
        model.viewModelScope.launch {
            // Runs in viewModelScope, so it outlives this call and is cancelled when the view
            // model is cleared.
            model.activityRepository!!.createActivity(ActivityType.Shared, content)
        }
    }
    completionBlock()
}
