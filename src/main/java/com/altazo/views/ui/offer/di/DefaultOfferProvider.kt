/*
 * Gives view models offers by handing each request straight to OfferRepository.fetchOffer.
 */
package com.altazo.views.ui.offer.di

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.views.ui.offer.interfaces.IOfferProvider

import javax.inject.Inject

/**
 * Implementation of [IOfferProvider] that fetches offers from the [OfferRepository].
 */
class DefaultOfferProvider @Inject constructor(val offerRepository: OfferRepository) : IOfferProvider {
    override suspend fun getOffer(
        accountId: Long,
        offerId: Long,
        offerIdIsLocationId: Boolean
    ): Offer {
        // Passes all three arguments unchanged and adds no caching or error handling, so
        // repository exceptions reach the suspending caller.
        return offerRepository.fetchOffer(accountId, offerId, offerIdIsLocationId)
    }
}
