/*
 * Presents a flow of RetailerLocationEntity paging data as a flow of ISourceItem paging data,
 * converting items through RetailersMappingCollector and mapRetailer.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RetailersFlowMapping(
    private val source: Flow<PagingData<RetailerLocationEntity>>
) : Flow<PagingData<ISourceItem>> {
    /**
     * Each collect call wraps the downstream collector in a new RetailersMappingCollector, so
     * every collector runs its own collection of the retailer source.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        source.collect(RetailersMappingCollector(collector))
    }
}
