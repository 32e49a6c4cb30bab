/*
 * Returns a new ContentSource over the view model's content repository each time the function is
 * invoked.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.paging.content.ContentSource
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider

internal class ContentDetailPagerRelatedContentSource(
    private val viewModel: IContentDetailTabProvider,
) : () -> ContentSource {

    override fun invoke(): ContentSource {
        // Throws NullPointerException if the content repository is still null.
        return ContentSource(viewModel.contentRepository!!)
    }
}
