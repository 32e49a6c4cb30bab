/*
 * Lets types that use an activity repository delete posts. Implementers hold deletedActivity and
 * supply DeletePost. The default deletePost launches on the caller's scope, shows an indeterminate
 * progress indicator, asks the repository to delete by activity id and passes the Boolean result
 * to onComplete.
 */
package com.altazo.views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.Utility
import com.altazo.views.ui.utility.IUsesActivityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface IActivityEditable : IUsesActivityRepository {
    var deletedActivity: Activity?
    fun DeletePost(context: Context, activity: Activity)

    fun deletePost(context: Context, scope: CoroutineScope, activity: Activity, onComplete: (Boolean) -> Unit) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            // Without a repository the deletion counts as failed
            val result = activityRepository?.deletePost(activity.id) ?: false
            // The callback runs while the progress indicator is still showing, and it is hidden
            // only after the callback returns.
            onComplete(result)
            Utility.hideIndeterminateProgress(context)
        }
    }
}
