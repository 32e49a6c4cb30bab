/*
 * Builds a ContentSource for feed loading from the view model's content repository, one per
 * invocation.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.paging.content.ContentSource

/**
 * Creates a ContentSource for feed loading.
 */
internal class LoadFeedContentSourceFactory(
    private val viewModel: BaseContentBrowseViewModel
) : () -> ContentSource {

    override fun invoke(): ContentSource {
        // Throws when contentRepository is null.
        return ContentSource(contentRepository = viewModel.contentRepository!!)
    }
}
