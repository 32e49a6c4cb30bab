/*
 * Receives each PagingData of retailer location entities and forwards it to the wrapped collector
 * with every item converted by mapRetailer.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class RetailersMappingCollector(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<PagingData<RetailerLocationEntity>> {
    /**
     * PagingData.map applies its transform as pages load, so mapRetailer runs per item during
     * loading, not once here at emit time.
     */
    override suspend fun emit(value: PagingData<RetailerLocationEntity>) {
        collector.emit(value.map { mapRetailer(it) })
    }
}
