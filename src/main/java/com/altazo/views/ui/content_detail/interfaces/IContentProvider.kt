/*
 * Declares a callback-based content lookup: the work runs in the given coroutine scope, and the
 * loaded Content reaches the callback rather than being returned.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.sdk.enums.ClassNameApiMap
import kotlinx.coroutines.CoroutineScope

interface IContentProvider {
    /**
     * A caller that passes only contentId, a scope and a callback gets these defaults: public
     * album content and no supplemental id.
     */
    fun getContent(
        contentId: Long,
        supplementalId: Long = -1,
        contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
        needsPrivateContent: Boolean = false,
        coroutineScope: CoroutineScope,
        incrementViewedCount: Boolean = true,
        callback: (Content) -> Unit
    )
}
