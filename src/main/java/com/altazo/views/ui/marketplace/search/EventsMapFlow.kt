/*
 * Presents an offer-entity paging flow as a source-item paging flow. Each page is converted while
 * it passes through.
 */
package com.altazo.views.ui.marketplace.search

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsMapFlow(private val upstream: Flow<PagingData<OfferEntity>>)
    : Flow<PagingData<ISourceItem>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<ISourceItem>>
    ) {
        // Each collect call starts its own upstream collection with a fresh EventsMapCollector.
        upstream.collect(EventsMapCollector(collector))
    }
}
