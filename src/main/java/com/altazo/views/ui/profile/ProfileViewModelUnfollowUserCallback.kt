/*
 * Builds the completion handler for unfollowing the profile's user: the returned lambda takes the
 * success flag and either shows an error naming the user or records an analytic and clears the
 * follower flag.
 */
package com.altazo.views.ui.profile

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section

internal fun ProfileViewModel.unfollowUserCallback(context: Context) = { result: Boolean ->
    if(!result) {
        // The message uses the first and last name joined by one space.
        Utility.showBasicAlertDialog(context, context.getString(com.altazo.app_default_views.R.string.unexpected_error_occurred),
            context.getString(com.altazo.app_default_views.R.string.failed_to_unfollow_user, "$userFirstName $userLastName"))
    } else {
        // The Unfollowed analytic is recorded only on success, before the local flag is cleared.
        AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.Profile, action = Action.Unfollowed))
        iAmAFollowerOfUser = false
    }
}
