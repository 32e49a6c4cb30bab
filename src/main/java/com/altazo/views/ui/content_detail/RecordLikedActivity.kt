/*
 * Records a Liked activity for the current content through the activity repository.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.activity.ActivityType

internal suspend fun ContentDetailsViewModel.recordLikedActivity() {
    activityRepository!!.createActivity(ActivityType.Liked, content)
}
