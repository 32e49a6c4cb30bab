package com.altazo.views.ui.topic

import com.altazo.app_common.datamodel.content.Content

/**
 * Contract for topic detail rows — each row exposes its content id and underlying
 * Content payload.
 */
interface ITopicContent {
    /**
     * Nothing here ties this id to the content payload; implementers keep them consistent.
     */
    val contentId: Long
    val content: Content
}
