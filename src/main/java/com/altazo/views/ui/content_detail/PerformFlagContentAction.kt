/*
 * Flags the content through the content repository, cast to IWorksOnFlagable, and shows an alert
 * with the content's title if the flag fails.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility

internal suspend fun ContentDetailsViewModel.performFlagContentAction(content: Content, context: Context) {
    val isSuccessful = content.performFlag(contentRepository!! as IWorksOnFlagable)

    // A successful flag gives no feedback, so only a failure reaches the user as a dialog.
    if (!isSuccessful) {
        val title = context.getString(R.string.unexpected_error_occurred)
        val message = context.getString(R.string.failed_to_flag_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, message)
    }
}
