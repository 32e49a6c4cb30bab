/*
 * Acts as the products paging source factory lambda; products are stored as offer entities, so it
 * uses the offer factory and OfferRemoteMediator.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.OfferRemoteMediator

internal class ProductsPagingSourceProvider(
    private val mediator: OfferRemoteMediator,
    private val content: ContentDetailRowContent
) : () -> PagingSource<Int, OfferEntity> {
    /**
     * Reads mediator.keyValue on every call, so a source created after an invalidation uses the
     * mediator's current key.
     */
    override fun invoke(): PagingSource<Int, OfferEntity> =
        content.offerPagingSourceFactory(mediator, mediator.keyValue)
}
