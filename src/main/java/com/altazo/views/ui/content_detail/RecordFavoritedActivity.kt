/*
 * Records a Favorited activity for the view model's current content through the activity
 * repository.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.activity.ActivityType

internal suspend fun ContentDetailsViewModel.recordFavoritedActivity() {
    this.activityRepository!!.createActivity(ActivityType.Favorited, this.content)
}
