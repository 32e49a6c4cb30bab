/*
 * Declares a suspending lookup that returns an Offer for an account and offer id.
 */
package com.altazo.views.ui.offer.interfaces

import com.altazo.app_common.datamodel.offer.Offer

interface IOfferProvider {
    suspend fun getOffer(
        accountId: Long,
        offerId: Long,
        offerIdIsLocationId: Boolean,
    ): Offer
}
