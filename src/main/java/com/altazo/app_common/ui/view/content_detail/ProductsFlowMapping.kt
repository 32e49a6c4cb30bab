/*
 * Presents a flow of OfferEntity paging data as a products flow of ISourceItem paging data,
 * converting items through ProductsMappingCollector and mapProduct.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFlowMapping(
    private val source: Flow<PagingData<OfferEntity>>
) : Flow<PagingData<ISourceItem>> {
    /**
     * Each collect call wraps the downstream collector in a new ProductsMappingCollector, so every
     * collector runs its own collection of source.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        source.collect(ProductsMappingCollector(collector))
    }
}
