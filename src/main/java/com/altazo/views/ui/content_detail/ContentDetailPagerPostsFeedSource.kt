/*
 * Creates a new FeedSource per invocation from the view model's activity repository and the
 * logged-in user id.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider

internal class ContentDetailPagerPostsFeedSource(
    private val viewModel: IContentDetailTabProvider,
) : () -> FeedSource {

    override fun invoke(): FeedSource {
        // The !! makes this throw NullPointerException if the activity repository is null.
        return FeedSource(viewModel.activityRepository!!, viewModel.loggedInUserId)
    }
}
