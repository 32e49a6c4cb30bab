package com.altazo.app_common.datamodel.offer

import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.responses.OfferResponse

/**
 * count, price, discountPrice, ticketPrice and key change with the cart; the IBaseOffer fields
 * change only through copyFrom.
 */
data class OfferEntity(
    override var externalId: Long,
    override var title: String,
    override var description: String,
    override var primaryImageUrl: String,
    override var originalOffer: String,
    override var offerType: String,
    var key: String?,

    var count: Int,
    var price: Double?,
    var discountPrice: Double?,
    var ticketPrice: Long?,
): IBaseOffer, ISourceItem {
    // Declared outside the constructor, so it takes no part in equals, hashCode, toString or copy.
    var id: Long = 0L

    /** As a row of a list (the rows cast their entities to ISourceItem): the offer, with no ad and no create action. */
    override val content: ISourceableContent get() = Offer.from(this)
    override val ad_mission_id: Long get() = -1
    override val ad_type: CreativeType get() = CreativeType.LEADERBOARD
    override val createContentType: String get() = ""
    override fun isValid(): Boolean = content.isValid()

    /**
     * An empty row, filled by copyFrom before it is saved.
     */
    constructor() : this(-1, "", "", "", "{}", "", null, 0, null, null, null)

    /**
     * The count under the name the cart uses; reading or writing either changes the same value.
     */
    var quantity: Int
        get() = count
        set(value) {
            count = value
        }

    /**
     * The offer's per-user purchase limit, or Int.MAX_VALUE when the stored offer sets none (the SDK answers Int.MIN_VALUE).
     */
    val maxPurchasable: Int
        get() = try {
            Altazo.getInstance().gson.fromJson(originalOffer, OfferResponse::class.java)?.purchaseLimitPerUser?.takeIf { it != Int.MIN_VALUE }
        } catch (e: Throwable) {
            null
        } ?: Int.MAX_VALUE

    /**
     * Takes the offer's identity, text and prices; the count and key stay as they are.
     */
    fun copyFrom(offer: Offer) {
        externalId = offer.externalId
        title = offer.title
        description = offer.description
        primaryImageUrl = offer.primaryImageUrl
        originalOffer = offer.originalOffer
        offerType = offer.offerType
        price = offer.price
        discountPrice = offer.discountPrice
        ticketPrice = offer.ticketPrice
    }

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
