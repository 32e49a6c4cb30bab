/*
 * Acts as the paging source factory lambda for offers, building each new PagingSource through the
 * row content's offer factory with the mediator.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.OfferRemoteMediator

internal class OffersPagingSourceProvider(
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
