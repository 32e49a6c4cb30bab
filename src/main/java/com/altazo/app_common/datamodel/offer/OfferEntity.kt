package com.altazo.app_common.datamodel.offer

/**
 * count, price, discountPrice, ticketPrice and key stay mutable after construction, unlike the
 * IBaseOffer fields.
 */
data class OfferEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val primaryImageUrl: String,
    override val originalOffer: String,
    override val offerType: String,
    var key: String?,

    var count: Int,
    var price: Double?,
    var discountPrice: Double?,
    var ticketPrice: Long?,
): IBaseOffer {
    // Declared outside the constructor, so it takes no part in equals, hashCode, toString or copy.
    var id: Long = 0L

    companion object {
        /**
         * Builds an entity with key left null and id left at 0. The count comes from
         * quantity.value through toInt().
         */
        fun from(offer: Offer): OfferEntity = OfferEntity(
            externalId = offer.externalId,
            title = offer.title,
            description = offer.description,
            primaryImageUrl = offer.primaryImageUrl,
            originalOffer = offer.originalOffer,
            offerType = offer.offerType,
            key = null,
            count = offer.quantity.value.toInt(),
            price = offer.price,
            discountPrice = offer.discountPrice,
            ticketPrice = offer.ticketPrice
        )
    }
}
