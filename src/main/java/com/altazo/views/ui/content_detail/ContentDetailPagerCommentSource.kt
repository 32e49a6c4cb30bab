/*
 * Builds a new CommentSource on each invocation from the view model's comment and activity
 * repositories and the logged-in user id.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider

internal class ContentDetailPagerCommentSource(
    private val viewModel: IContentDetailTabProvider,
) : () -> CommentSource {

    override fun invoke(): CommentSource {
        // Both repositories must be set first, or the !! throws NullPointerException.
        return CommentSource(
            viewModel.commentRepository!!,
            viewModel.activityRepository!!,
            viewModel.loggedInUserId
        )
    }
}
