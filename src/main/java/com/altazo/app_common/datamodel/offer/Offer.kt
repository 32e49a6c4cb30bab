/*
 * Offer wraps an offer's JSON text and an external id, parses that JSON into an OfferResponse on
 * first use, and serves every interface property as a getter over the parsed object. The companion
 * factories build an Offer from API responses by serializing them with the SDK's shared Gson, or
 * from an OfferEntity by reusing its stored JSON and restoring its quantity. Selection, favorite
 * flag, favorite count and quantity live in Compose mutable state, so UI reading them recomposes
 * when the favorite methods or setters change them. Many getters fall back to "" or 0 on null
 * fields, while others use !! and require the field to be present.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.OfferShortResponse

class Offer(
    override val externalId: Long = -1,
    override val originalOffer: String = "{}",
) : IBaseOffer,
    IOfferDates,
    IOfferLocationDescribable,
    IOfferRedeemable,
    IOfferContactable,
    IOfferPurchasable,
    IOfferMappable,
    IOfferRetailerInfo,
    IOfferMultipleLocations,
    ISourceableContent,
    IHasTimestamp,
    IFavoritable,
    IShareable,
    IReservable,
    ITimeSlot {
    companion object {
        /**
         * Requires offer.offerId to be non-null; the response is turned back into JSON so that
         * Offer keeps a single text form of its data.
         */
        fun from(offer: OfferResponse): Offer {
            return Offer(offer, Altazo.getInstance().gson)
        }

        fun from(offer: OfferShortResponse): Offer {
            return Offer(offer, Altazo.getInstance().gson)
        }

        fun from(offer: OfferEntity): Offer {
            // The stored JSON is reused as is, so no Gson round trip happens here, and the
            // entity's count becomes the initial quantity.
            return Offer(offer.externalId, offer.originalOffer).apply {
                quantity.value = offer.count
            }
        }
    }

    constructor(offer: OfferResponse, gson: Gson) : this(
        offer.offerId!!,
        gson.toJson(offer)
    )

    constructor(offer: OfferShortResponse, gson: Gson) : this(
        offer.offerId!!,
        gson.toJson(offer)
    )

    /**
     * Cache for the parsed form of originalOffer, filled on first access to offer.
     */
    private var _offer: OfferResponse? = null
    protected val offer: OfferResponse
        get() {
            if (_offer == null) {
                // A parse failure is caught and cached as an empty OfferResponse, so later reads
                // do not retry the parse and the getter does not throw on bad JSON.
                _offer = try {
                    Altazo.getInstance().gson.fromJson(originalOffer, OfferResponse::class.java)
                } catch (e: Throwable) {
                    OfferResponse()
                }
            }
            // If Gson returns null, nothing is cached and each access builds a fresh empty
            // OfferResponse.
            return _offer ?: OfferResponse()
        }

    /**
     * Aliases that return the same values as endDate and startDate.
     */
    val endDate_2: Long
        get() = endDate

    val startDate_2: Long
        get() = startDate

    val contentType: OfferType
        get() {
            // Any offerType string that OfferType does not recognise maps to OfferType.NULL rather
            // than failing.
            return OfferType.valueOfOrNull(offerType) ?: OfferType.NULL
        }
    override val offerType: String
        get() {
            // A missing offer type becomes the text of OfferType.NULL, which contentType then maps
            // back to NULL.
            return (offer.offerType ?: OfferType.NULL).toString()
        }
    /**
     * Both ids use !!, so reading them on an offer whose JSON lacks the field throws.
     */
    val offerId: Long
        get() = offer.offerId!!

    val locationId: Long
        get() = offer.offerLocationId!!

    val offerLocationId: Long
        get() = offer.offerLocationId!!

    //
    // IBaseOffer
    //
    override val id: Long
        get() = externalId
    override val title: String
        get() = offer.offerName ?: ""
    override val description: String
        get() = offer.details ?: ""
    /**
     * Double.MIN_VALUE is treated as the marker for "no price" and is compared exactly, so any
     * other value, including 0.0, is returned as a real price.
     */
    override val price: Double?
        get() = if (offer.fullPrice == Double.MIN_VALUE) null else offer.fullPrice
    override val ticketPrice: Long?
        get() {
            // A null ticket price stays null, and Long.MIN_VALUE is also mapped to null.
            return offer.ticketPrice?.let {
                if (it == Long.MIN_VALUE) {
                    null
                } else {
                    offer.ticketPrice
                }
            }
        }
    override val ticketPriceType: String
        get() = offer.ticketPriceType ?: ""
    override val discountPrice: Double?
        get() = if (offer.discountPrice == Double.MIN_VALUE) null else offer.discountPrice
    override val primaryImageUrl: String
        get() {
            // Requires images to be non-null, and the first image to have a fullURL; an empty list
            // gives "".
            return if (offer.images!!.isNotEmpty()) {
                offer.images!![0].fullURL!!
            } else {
                ""
            }
        }
    val images: List<AssetResponse>
        get() = offer.images!!
    //
    // IOfferDates
    //
    override val startDate: Long
        get() = offer.startDate ?: 0
    override val endDate: Long
        get() = offer.endDate ?: 0
    //
    // IOfferLocationDescribable
    //
    override val locationName: String
        get() {
            // A null or empty offerLocations list falls back to "".
            return offer.locationName ?: offer.offerLocations?.firstOrNull()?.locationName ?: ""
        }

    override val locationDescription: String
        get() {
            // Prefers the offer's own location and otherwise uses the first entry of
            // offerLocations.
            val location = offer.location ?: offer.offerLocations?.firstOrNull()?.location
            val city = location?.contact?.address?.city ?: ""
            val state = location?.contact?.address?.state ?: ""
            // With city "Austin" and state "TX" this yields "Austin, TX"; if either one is blank
            // it falls back to the location name chain instead.
            val descriptor = if (city.isNotBlank() && state.isNotBlank()) {
                "$city, $state"
            } else {
                offer.locationName ?: offer.offerLocations?.firstOrNull()?.locationName ?: ""
            }
            return descriptor
        }

    override val address: String
        get() {
            return offer.location?.contact?.address?.streetAddress ?: ""
        }
    override val address2: String
        get() {
            return offer.location?.contact?.address?.streetAddress2 ?: ""
        }
    override val cityStateCountry: String
        get() {
            return offer.location?.let { location ->
                val city = location.contact?.address?.city ?: ""
                val state = location.contact?.address?.state ?: ""
                val postalCode = location.contact?.address?.postalCode ?: ""
                // Drops only the parts that are blank; for example, city "Austin", state "TX" and
                // postal code "78701" give "Austin, TX 78701", and a blank city gives "TX 78701".
                if (city.isBlank() && state.isBlank() && postalCode.isBlank()) {
                    ""
                } else if (city.isBlank() && state.isBlank()) {
                    postalCode
                } else if (city.isBlank()) {
                    "%s %s".format(state, postalCode)
                } else {
                    "%s, %s %s".format(city, state, postalCode)
                }
            } ?: ""
        }
    override val fullAddress: String
        get() {
            return offer.location?.contact?.address?.display ?: ""
        }
    override val fullAddressFormatted: String
        get() {
            // Joins the non-blank parts with newlines, so "1 Main St", a blank second line and
            // "Austin, TX 78701" give "1 Main St\nAustin, TX 78701" with no empty line.
            val builder = StringBuilder()
            if (address.isNotBlank()) {
                builder.append(address)
            }
            if (address2.isNotBlank()) {
                if (builder.isNotBlank()) {
                    builder.append("\n")
                }
                builder.append(address2)
            }
            if (cityStateCountry.isNotBlank()) {
                if (builder.isNotBlank()) {
                    builder.append("\n")
                }
                builder.append(cityStateCountry)
            }
            return builder.toString()
        }
    override val latitude: Double?
        get() {
            return offer.location.latitude ?: offer.latitude
        }
    override val longitude: Double?
        get() {
            return offer.location.longitude ?: offer.longitude
        }

    //
    // IOfferRedeemable
    //
    override val redeemableStart: Long?
        get() = offer.redeemableStart
    override val redeemableEnd: Long?
        get() = offer.redeemableEnd

    //
    // IOfferContactable
    //
    override val contactUs: String
        get() = ""

    override val phoneNumber: String
        get() = offer.location.contact.businessPhone ?: ""
    override val phoneNumberExt: String
        get() = offer.location.contact.businessPhoneExt ?: ""

    override val website: String
        get() = offer.location.contact.web ?: ""

    //
    // IOfferRetailerInfo
    //
    override val retailerId: Long
        get() = offer.retailerId!!
    override val retailerName: String
        get() = offer.retailerName!!
    override val retailerLocationId: Long
        get() = offer.retailerLocationId!!
    override val retailerOwnerId: Long
        get() {
            return offer.responsibleAccountId!!
        }
    override val retailerPhoneNumber: String
        get() {
            var result = offer.retailerPhoneNumber
            // When the retailer phone on the offer is blank, the business phone of the first
            // offerLocations entry's retailer is used instead; offerLocations must be non-null
            // here.
            if (result.isBlank()) {
                result =
                    offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.businessPhone
                        ?: ""
            }
            return result
        }
    override val retailerAddress: String
        get() {
            // A null street address returns "" at once; only a present but blank value falls
            // through to the first offerLocations entry.
            var result = offer.location?.retailer?.contact?.address?.streetAddress ?: return ""
            if (result.isBlank()) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.streetAddress ?: ""
            }
            return result
        }
    override val retailerAddress2: String
        get() {
            var result = offer.location?.retailer?.contact?.address?.streetAddress2 ?: return ""
            if (result.isBlank()) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.streetAddress2 ?: ""
            }
            return result
        }

    override val retailerCityStateCountry: String
        get() {
            // Each part follows the same rule: null on the offer's own retailer gives "", blank
            // falls back to the first offerLocations entry. The parts then go through the same
            // formatting as cityStateCountry.
            val city = offer.location?.retailer?.contact?.address?.city?.let { if (it.isBlank()) {
                offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.city
                    ?: ""
            } else {
                it
            } } ?: ""

            val state = offer.location?.retailer?.contact?.address?.state?.let { if (it.isBlank()) {
                offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.state
                        ?: ""
            } else {
                it
            } } ?: ""
            val postalCode = offer.location?.retailer?.contact?.address?.postalCode?.let { if (it.isBlank()) {
                offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.postalCode
                        ?: ""
            } else {
                it
            } } ?: ""
            return if (city.isBlank() && state.isBlank() && postalCode.isBlank()) {
                ""
            } else if (city.isBlank() && state.isBlank()) {
                postalCode
            } else if (city.isBlank()) {
                "%s %s".format(state, postalCode)
            } else {
                "%s, %s %s".format(city, state, postalCode)
            }
        }

    override val retailerFullAddress: String
        get() {
            // Same null-returns-early, blank-falls-back rule as retailerAddress, applied to the
            // display form of the address.
            var result = offer.location?.retailer?.contact?.address?.display ?: return ""
            if (result.isBlank()) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.address?.display ?: ""
            }
            return result
        }

    override val retailerFullAddressFormatted: String
        get() {
            // Built the same way as fullAddressFormatted, but from the retailer getters, each of
            // which may pull from the first offerLocations entry.
            val builder = StringBuilder()
            if (retailerAddress.isNotBlank()) {
                builder.append(retailerAddress)
            }
            if (retailerAddress2.isNotBlank()) {
                if (builder.isNotBlank()) {
                    builder.append("\n")
                }
                builder.append(retailerAddress2)
            }
            if (retailerCityStateCountry.isNotBlank()) {
                if (builder.isNotBlank()) {
                    builder.append("\n")
                }
                builder.append(retailerCityStateCountry)
            }
            return builder.toString()
        }

    override val retailerLatitude: Double
        get() {
            var result = offer.location.retailer.latitude
            // Null or Double.MIN_VALUE counts as missing; the first offerLocations entry is tried
            // next, and Double.MIN_VALUE is returned when that is also absent.
            if (result == null || result == Double.MIN_VALUE) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.latitude
                    ?: return Double.MIN_VALUE
            }
            return result
        }
    override val retailerLongitude: Double
        get() {
            var result = offer.location.retailer.longitude
            if (result == null || result == Double.MIN_VALUE) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.longitude
                    ?: return Double.MIN_VALUE
            }
            return result
        }

    override val retailerWebsite: String
        get() {
            var result = offer.location.retailer.contact.web
            // A blank web address on the offer's own retailer falls back to the first
            // offerLocations entry's retailer web address.
            if (result.isBlank()) {
                result = offer.offerLocations!!.firstOrNull()?.location?.retailer?.contact?.web ?: ""
            }
            return result ?: ""
        }

    //
    // IOfferMultipleLocations
    //
    override val offerLocations: List<Offer>
        get() {
            // Each nested location is serialized again and wrapped as its own Offer, keyed by that
            // entry's offerId; offerLocations must be non-null.
            return offer.offerLocations!!.map { from(it) }
        }

    //
    // IHasTimestamp
    //
    override val timestamp: Long
        get() = 0L

    override val dayOfWeek: Int
        get() = 0

    override val timeZone: String
        get() {
            return "UTC"
        }

    /**
     * Backed by Compose state so that selection changes trigger recomposition.
     */
    private val isSelectedState = mutableStateOf(false)
    override var isSelected: Boolean
        get() = isSelectedState.value
        set(value) {
            isSelectedState.value = value
        }

    /**
     * Identity rests only on externalId and the exact JSON text, so two offers with the same id
     * but different JSON are unequal, and selection, favorite and quantity state are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is Offer &&
                other.externalId == this.externalId &&
                other.originalOffer == this.originalOffer
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, which keeps equal offers in the same
        // hash bucket.
        return 31 * externalId.hashCode() + originalOffer.hashCode()
    }

    /**
     * Set from OfferEntity.count when built through from(OfferEntity), and 0 otherwise.
     */
    override var quantity: MutableState<Int> = mutableStateOf(0)

    //
    // IFavoritable
    //
    private val isFavoriteState = mutableStateOf(false)
    override var isFavorite: Boolean
        get() = isFavoriteState.value
        set(value) {
            isFavoriteState.value = value
        }
    /**
     * Favorites are keyed by the offer id, not by the location id.
     */
    override val favoritableId: Long
        get() = offerId
    override val favoritableType: FavoritableType
        get() = FavoritableType.OFFER
    /**
     * -1 is the starting value before any favorite id is assigned.
     */
    override var favoriteId: Long = -1
    private val favoriteCountState: MutableState<Long> = mutableStateOf(0)
    override var favoriteCount: Long
        get() = favoriteCountState.value
        set(value) {
            favoriteCountState.value = value
        }

    //region IWorksOnFavoritable

    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        // Local state changes only when the delegate reports success, so a failed call leaves the
        // favorite flag and count untouched.
        return worksOnFavoritable.performFavoriteOn(this).also {
            if (it) {
                isFavorite = true
                favoriteCount += 1
            }
        }
    }

    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        // Mirrors performFavorite: a successful call clears the flag and lowers the count by one.
        return worksOnFavoritable.performUnFavoriteOn(this).also {
            if (it) {
                isFavorite = false
                favoriteCount -= 1
            }
        }
    }
    //endregion

    //
    // IReservable
    //
    override val reservableId: Long
        get() = offerId // IMPORTANT: The reservable is the offer, NOT the location!
    override val reservableType: ClassNameApiMap
        get() = ClassNameApiMap.OFFER
    /**
     * Comes from the parsed metadata, so it is the metadata default unless the offer is valid and
     * reservable.
     */
    override val linkedAudienceId: Long
        get() = reservableMetaData.linkedAudienceId
    /**
     * Only offers whose specialOfferType is RESERVABLE count as reservable.
     */
    override val isReservable: Boolean
        get() = offer.specialOfferType == SpecialOfferType.RESERVABLE
    private var _reservableMetaData: ReservableMetaData? = null
    override val reservableMetaData: ReservableMetaData
        get() {
            // While the offer is valid and reservable, metaData is parsed again on every read, and
            // a parse failure gives default metadata; in other cases the last parsed value, or a
            // new default, is returned.
            if (offer.isValid && isReservable) {
                _reservableMetaData = try {
                    Altazo.getInstance().gson.fromJson(
                        offer.metaData,
                        ReservableMetaData::class.java
                    )
                } catch (e: Throwable) {
                    ReservableMetaData()
                }
            }
            return _reservableMetaData ?: ReservableMetaData()
        }

    //
    // IShareable
    //
    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String {
        // Any non-empty string from the delegate counts as a completed share and raises shareCount
        // by one.
        return worksOnShareable.performShareOn(this).also {
            if (!it.isNullOrEmpty()) {
                shareCount += 1
            }
        }
    }

    override var shareCount: Long = 0

    /**
     * Sharing uses the location id, while reservableId and favoritableId use the offer id.
     */
    override val shareId: Long
        get() = offerLocationId

    override val shareSlug: String
        get() = ""

    override val shareType: String
        get() = contentType.toString()

    //
    // ITimeSlot
    //
    override val timeSlotId: Long
        get() = locationId
    override val startTime: Long
        get() = startDate
    override val endTime: Long
        get() = endDate
}
