/*
 * Reports a watched flag and takes a Content episode to record as watched.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content

interface IContentWatchable {
    val hasWatched: Boolean
    fun watchedEpisode(content: Content)
}
