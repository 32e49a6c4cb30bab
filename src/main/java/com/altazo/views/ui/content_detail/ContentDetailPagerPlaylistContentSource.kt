/*
 * Returns a new ContentSource backed by the view model's content repository every time the
 * function is invoked.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.paging.content.ContentSource
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider

internal class ContentDetailPagerPlaylistContentSource(
    private val viewModel: IContentDetailTabProvider
) : () -> ContentSource {

    override fun invoke(): ContentSource {
        // Calling this before the content repository is set throws NullPointerException.
        return ContentSource(
            viewModel.contentRepository!!
        )
    }
}
