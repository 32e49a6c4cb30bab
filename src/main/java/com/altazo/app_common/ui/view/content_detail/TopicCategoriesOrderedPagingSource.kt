/*
 * Acts as a paging source factory that asks the topic DAO for an ordered source of topic entities,
 * filtered by the mediator's content types and key value.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.TopicRemoteMediator

@OptIn(ExperimentalPagingApi::class)
internal class TopicCategoriesOrderedPagingSource(
    private val mediator: TopicRemoteMediator,
    private val content: ContentDetailRowContent
) : () -> PagingSource<Int, TopicEntity> {

    override fun invoke(): PagingSource<Int, TopicEntity> {
        // Both values are read on every invocation, so each new source uses the mediator's current
        // parameters.
        val contentTypes = mediator.searchParameters.contentTypes
        val keyValue = mediator.keyValue

        // The not-null assertion needs dbHelper to be set before the first call, or it throws
        // NullPointerException.
        return content.dbHelper!!.appDatabase.topicDao().loadOrderedPagingSource(
            contentTypes,
            keyValue
        )
    }

}
