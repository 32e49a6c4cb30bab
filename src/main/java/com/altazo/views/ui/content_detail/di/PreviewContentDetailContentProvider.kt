package com.altazo.views.ui.content_detail.di

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Content provider for previews: hands back an empty content carrying the requested id, with no
 * request made.
 */
class PreviewContentDetailContentProvider : IContentProvider {
    override fun getContent(
        contentId: Long,
        supplementalId: Long,
        contentBackingType: String,
        needsPrivateContent: Boolean,
        coroutineScope: CoroutineScope,
        incrementViewedCount: Boolean,
        callback: (Content) -> Unit
    ) {
        callback(Content(contentId))
    }
}
