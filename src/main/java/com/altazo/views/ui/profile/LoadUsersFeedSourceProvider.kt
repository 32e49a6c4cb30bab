/*
 * Each call builds a new FeedSource for the profiled user's account from the model's activity
 * repository, which must be set.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.paging.feed.FeedSource

class LoadUsersFeedSourceProvider(
    private val model: ProfileViewModel
) : () -> FeedSource {
    override fun invoke(): FeedSource = FeedSource(
        activityRepository = model.activityRepository!!,
        accountId = model.userId
    )

}
