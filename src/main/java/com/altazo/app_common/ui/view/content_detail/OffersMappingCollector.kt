/*
 * Receives each PagingData of offer entities and forwards it to the wrapped collector with every
 * item converted by mapOffer.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class OffersMappingCollector(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<PagingData<OfferEntity>> {
    /**
     * PagingData.map applies its transform as pages load, so mapOffer runs per item during
     * loading, not once here at emit time.
     */
    override suspend fun emit(value: PagingData<OfferEntity>) {
        collector.emit(value.map { mapOffer(it) })
    }
}
