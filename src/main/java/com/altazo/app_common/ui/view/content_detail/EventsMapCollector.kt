/*
 * Converts each emitted page of offers into PagingData of source items by mapping every
 * OfferEntity through an EventsItemTransform, then hands the result downstream.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

class EventsMapCollector<T>(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A new transform instance is created for each emitted page, and a non-PagingData value
        // throws ClassCastException.
        val newValue = (value as PagingData<OfferEntity>).map(EventsItemTransform())
        collector.emit(newValue)
    }
}
