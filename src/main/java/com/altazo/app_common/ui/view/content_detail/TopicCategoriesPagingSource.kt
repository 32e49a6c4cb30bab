/*
 * Acts as a paging source factory for topic entities, handing the mediator and its current key
 * value to the row content's topic paging source factory.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.TopicRemoteMediator

@OptIn(ExperimentalPagingApi::class)
internal class TopicCategoriesPagingSource(
    private val mediator: TopicRemoteMediator,
    private val content: ContentDetailRowContent
) : () -> PagingSource<Int, TopicEntity> {

    override fun invoke(): PagingSource<Int, TopicEntity> {
        // The key is read again on each call, so every new source sees the mediator's latest
        // value.
        val keyValue = mediator.keyValue
        return content.topicPagingSourceFactory.invoke(mediator, keyValue)
    }

}
