/*
 * Wraps a downstream collector of source-item pages so it can accept raw upstream values. Each
 * value is cast to a page of offer entities, mapped entity by entity, and forwarded.
 */
package com.altazo.views.ui.marketplace.search

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

class EventsMapCollector<T>(private val downstream: FlowCollector<PagingData<ISourceItem>>)
        : FlowCollector<T> {
    /**
     * Only paging pages work here, because any other value fails the cast and throws.
     */
    override suspend fun emit(value: T) {
        // Wrap each offer entity as a content source item
        val data = (value as PagingData<OfferEntity>).map<OfferEntity, ISourceItem> {
            ContentSourceItem(content = Offer.from(it))
        }
        downstream.emit(data)
    }
}
