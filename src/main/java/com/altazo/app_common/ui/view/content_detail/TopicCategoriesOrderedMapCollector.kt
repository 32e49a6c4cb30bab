/*
 * Applies the same per-topic mapping as TopicCategoriesMapCollector: each topic entity in the
 * paging data becomes a content source item, and the cast result is emitted downstream.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class TopicCategoriesOrderedMapCollector<T>(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<T> {

    /**
     * Element types are erased, so the cast checks only for PagingData, and a non-PagingData value
     * throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        (value as PagingData<TopicEntity>).map {
            ContentSourceItem(
                content = TopicEntity.toContent(it)
            )
        }.let { collector.emit(it as PagingData<ISourceItem>) }
    }
}
