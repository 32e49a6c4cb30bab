/*
 * Each call builds a new ContentSource from the model's content repository, which must be non-null
 * by then.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.paging.content.ContentSource

class LoadUsersContentSourceProvider(
    private val model: ProfileViewModel
) : () -> ContentSource {
    override fun invoke(): ContentSource = ContentSource(
        contentRepository = model.contentRepository!!
    )

}
