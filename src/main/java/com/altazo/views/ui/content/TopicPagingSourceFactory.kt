package com.altazo.views.ui.content

import androidx.paging.PagingSource

import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.TopicRemoteMediator

internal class TopicPagingSourceFactory(private val model: BaseContentBrowseViewModel) : (TopicRemoteMediator, String) -> PagingSource<Int, TopicEntity> {
	override fun invoke(mediator: TopicRemoteMediator, keyValue: String): PagingSource<Int, TopicEntity> {
		// A blank search loads every topic for the key; otherwise searchValue is wrapped in %
		// for a substring match.
		return if (model.searchValue.isBlank()) {
			// Throws if dbHelper is null.
			model.dbHelper!!.appDatabase.topicDao().loadPagingSource(keyValue)
		} else {
			model.dbHelper!!.appDatabase.topicDao().loadPagingSource(keyValue, "%${model.searchValue}%")
		}
	}
}
