/*
 * Receives each PagingData of product rows, stored as offer entities, and forwards it to the
 * wrapped collector with items converted by mapProduct.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsMappingCollector(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<PagingData<OfferEntity>> {
    /**
     * PagingData.map applies its transform as pages load, so mapProduct runs per item during
     * loading, not here.
     */
    override suspend fun emit(value: PagingData<OfferEntity>) {
        collector.emit(value.map { mapProduct(it) })
    }
}
