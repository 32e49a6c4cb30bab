/*
 * Handles the result of a follow attempt as a (Boolean) -> Unit callback, so it can be passed
 * straight to code that reports success as a Boolean. A false result shows an alert naming the
 * user. A true result records a Usage/Profile/Followed analytic and then marks the model as
 * following the user.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section

class FollowUserAction(
    private val context: Context,
    private val model: ProfileViewModel
): (Boolean) -> Unit{
    override fun invoke(hasFollowed: Boolean) {
        if (!hasFollowed) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_follow_user, "${model.userFirstName} ${model.userLastName}")
            )
        } else {
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.Profile,
                    action = Action.Followed
                )
            )
            model.iAmAFollowerOfUser = true
        }
    }
}
