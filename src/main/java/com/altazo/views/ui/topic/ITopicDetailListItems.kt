package com.altazo.views.ui.topic

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * Description of a topic-detail list.
 *
 * [topicListItems] is deprecated in favour of [topicListItemsFull]; [topicListItemIds]
 * holds the ids of the list items.
 */
interface ITopicDetailListItems {
    @Deprecated("Use 'topicListItemsFull")
    val topicListItems: ContentDetailRowContent?
    val topicListItemIds: List<Long>
    /**
     * New readers should use this list instead of the nullable, deprecated topicListItems.
     */
    val topicListItemsFull: List<ISourceItem>
}
