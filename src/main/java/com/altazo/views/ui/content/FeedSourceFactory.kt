/*
 * Builds a FeedSource over the view model's activity repository on each call.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.paging.feed.FeedSource

/**
 * Creates a FeedSource for the pager.
 */
internal class FeedSourceFactory(
    private val viewModel: BaseContentBrowseViewModel
) : () -> FeedSource {

    override fun invoke(): FeedSource {
        // Loads the owner's feed when a custom list owner was supplied, and otherwise the feed of
        // the profile being viewed; a null activity repository throws.
        return FeedSource(
            activityRepository = viewModel.activityRepository!!,
            accountId = if (viewModel.isCustomListOwnerSupplied) viewModel.ownerId else viewModel.profileViewingId
        )
    }
}
