/*
 * Binds an offer mediator and row content into a no-argument paging source factory that delegates
 * to the content's offerPagingSourceFactory.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.OfferRemoteMediator

class EventsSourceLambda(
    private val mediator: OfferRemoteMediator,
    private val content: ContentDetailRowContent
) : (() -> PagingSource<Int, OfferEntity>) {

    override fun invoke(): PagingSource<Int, OfferEntity> {
        // The mediator's keyValue is read at each invocation, not at construction.
        return content.offerPagingSourceFactory(mediator, mediator.keyValue)
    }
}
