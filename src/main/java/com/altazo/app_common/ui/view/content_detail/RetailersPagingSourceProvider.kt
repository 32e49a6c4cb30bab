/*
 * Acts as the paging source factory lambda for retailer locations, building each new PagingSource
 * through the row content's retailer factory with the mediator.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator

internal class RetailersPagingSourceProvider(
    private val mediator: RetailerRemoteMediator,
    private val content: ContentDetailRowContent
) : () -> PagingSource<Int, RetailerLocationEntity> {
    /**
     * Reads mediator.keyValue on every call, so a source created after an invalidation uses the
     * retailer mediator's current key.
     */
    override fun invoke(): PagingSource<Int, RetailerLocationEntity> =
        content.retailerPagingSourceFactory(mediator, mediator.keyValue)
}
