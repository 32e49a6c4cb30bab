/*
 * Creates a topic paging source from topicDao for a nullable key. The mediator parameter is not
 * used.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper

class TopicPagingSourceFactory(private val dbHelper: DatabaseHelper?) :
    ((TopicRemoteMediator, String?) -> PagingSource<Int, TopicEntity>) {
    override fun invoke(mediator: TopicRemoteMediator, keyValue: String?): PagingSource<Int, TopicEntity> {
        // A null dbHelper makes !! throw NullPointerException.
        return dbHelper!!.appDatabase.topicDao().loadPagingSource(keyValue)
    }
}
