/*
 * Wraps one retailer location from the SDK and keeps the raw response as a JSON string, rebuilding
 * it on demand for every display field. A location is built either from a network response or from
 * a stored entity. From a response, the JSON is serialized into originalRetailer, and the counts,
 * contact details and favorite state are copied into local fields. From an entity, only the id and
 * the JSON come back. Display getters all read through the lazily parsed retailer property, so the
 * first such read pays the parse cost. Like, favorite, rate, comment and share calls pass the
 * server work to a worker and change local counts only when it reports success. The analytics
 * helpers post paired usage events built from id, title and the share fields.
 */
package com.altazo.app_common.datamodel.retailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.offer.IOfferMappable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.datamodel.retailer.IBaseRetailer
import com.altazo.common.compose.datamodel.retailer.IRetailerInfo
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.RetailerLocationResponse

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * externalId is the identity every id getter returns. originalRetailer is the JSON text that the
 * title, images, address and location getters are parsed from.
 */
class RetailerLocation(
        override val externalId:Long,
        override val originalRetailer:String
): IBaseRetailer, IRetailerInfo, IOfferMappable, ISourceableContent, IFavoritable, ILikeable,
        ICommentable, IShareable, IRateable, IDisplayRateable {

    companion object{

        /**
         * Uses the SDK singleton's Gson to serialize the response, the same instance the retailer
         * getter later uses to parse it back.
         */
        fun from(retailerLocation:RetailerLocationResponse): RetailerLocation {

            val gson = Altazo.getInstance().gson
            val retailerLocation = RetailerLocation(retailerLocation, gson)
            return retailerLocation

        }

        /**
         * Restores only the id and the stored JSON, because the secondary constructor that copies
         * the rest is not run. Counts, phone, website, like and favorite state and visibility keep
         * their defaults: 0, empty strings, false, -1L and PRIVATE.
         */
        fun from(retailerLocation:RetailerLocationEntity): RetailerLocation {
            return RetailerLocation(retailerLocation.externalId, retailerLocation.originalRetailer)
        }

    }

    // MARK: Constructor
    constructor(retailerLocation: RetailerLocationResponse, gson: Gson): this(externalId = retailerLocation.retailerLocationId, originalRetailer = gson.toJson(retailerLocation)){

        // This body runs after the primary constructor, so every property initializer below,
        // including the Compose state defaults, has already run, and these assignments replace
        // those defaults.
        this.favoriteCount = retailerLocation.favoriteCount
        this.isFavorite = retailerLocation.isFavorite
        this.favoriteId = retailerLocation.favoriteId
        this.visibility = retailerLocation.retailer.visibility

        // A null count in the response becomes 0, so the Int fields never hold a missing value.
        this.offerCount = retailerLocation.counts.offers?.toInt() ?: 0
        this.locationCount = retailerLocation.counts.locations?.toInt() ?: 0
        this.transactionCount = retailerLocation.counts.transactions?.toInt() ?: 0

        // Contact details are copied into Compose state fields rather than read through retailer.
        // Later changes to them are therefore observable, but they are not written back into
        // originalRetailer.
        this.businessPhone = retailerLocation.contact.businessPhone
        this.businessPhoneExt = retailerLocation.contact.businessPhoneExt
        this.websiteUrl = retailerLocation.contact.web

    }

    // MARK: Private properties
    private var _retailer:RetailerLocationResponse? = null

    // Parsed lazily from the stored JSON; an empty response is used if parsing fails
    protected val retailer:RetailerLocationResponse
        get() {

            // The empty fallback is cached as well, so JSON that fails to parse is tried only once
            // per instance.
            if(_retailer == null){
                _retailer = try{
                    Altazo.getInstance().gson.fromJson(this.originalRetailer, RetailerLocationResponse::class.java)
                }catch (throwable:Throwable){
                    RetailerLocationResponse()
                }
            }
            // If fromJson returns null without throwing, _retailer stays null, so each read
            // retries the parse and returns a fresh empty response.
            return _retailer ?: RetailerLocationResponse()

        }

    // Override properties for IBaseRetailer conformity
    override val retailerLocationId: Long
        get() = externalId

    // MARK: Override properties
    override val id: Long get() = externalId

    /**
     * A missing type becomes an empty string; likableType compares this value against "Retailer".
     */
    override val retailerType:String
        get() = retailer.locationType ?: ""

    override val locationName: String
        get() = retailer.name

    /**
     * Reads the same name as locationName, but a null name gives an empty string here.
     */
    override val title: String
        get() = retailer.name ?: ""

    override val description: String
        get() = retailer.detailsBody

    /**
     * Picks the first non-empty URL in this order: picture1 full, picture1 cover, picture2 full,
     * picture2 cover, logo full, logo cover. For example, if picture1 has only an empty full URL
     * and a cover URL, the cover URL is returned; if no image has any URL, the result is "".
     */
    override val primaryImageUrl:String
        get() = retailer.picture1?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.picture1?.coverURL?.takeIf { it.isNotEmpty() }
            ?: retailer.picture2?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.picture2?.coverURL?.takeIf { it.isNotEmpty() }
            ?: retailer.logo?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.logo?.coverURL?.takeIf { it.isNotEmpty() }
            ?: ""

    /**
     * Holds at most three URLs, in the order logo, picture1, picture2, each preferring the full
     * URL over the cover. Images with neither URL are dropped, so the list can be empty.
     */
    val imageUrls:List<String>
        get() = listOf(
                retailer.logo?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.logo?.coverURL?.takeIf { it.isNotEmpty() },
                retailer.picture1?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.picture1?.coverURL?.takeIf { it.isNotEmpty() },
                retailer.picture2?.fullURL?.takeIf { it.isNotEmpty() } ?: retailer.picture2?.coverURL?.takeIf { it.isNotEmpty() }
        ).filterNotNull()

        /**
         * Unlike primaryImageUrl, this reads only picture2's full URL, with no cover fallback and
         * no skipping of empty strings.
         */
        override val secondaryImageUrl:String
        get() = retailer.picture2?.fullURL ?: ""

    /**
     * Truncates to at most two decimals without padding. For example, 3.456 becomes "3.45" and 2.0
     * becomes "2". A new formatter is built on every read.
     */
    override val distance:String
        get(){
            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.DOWN
            return df.format(retailer.distance) ?: "0"
        }

    override val ownerId: Long
        get() = retailer.responsible.accountId

    override val latitude:Double?
        get() = retailer.latitude

    override val longitude:Double?
        get() = retailer.longitude


    /**
     * Gives "City, State" only when both parts are non-blank. For example, Austin and TX give
     * "Austin, TX", while Austin with no state gives "".
     */
    override val locationDescription: String
        get(){

            retailer.contact
            val city = retailer.contact?.address?.city ?: ""
            val state = retailer.contact?.address?.state ?: ""

            return if(city.isNotBlank() && state.isNotBlank()){
                "${city}, ${state}"
            }else{
                ""
            }

        }

    override val address: String
        get() = retailer.contact?.address?.streetAddress ?: ""

    override val address2: String
        get() = retailer.contact?.address?.streetAddress2 ?: ""

    /**
     * Chooses a layout by which parts are blank. City, state and postal code give "Austin, TX
     * 78701"; no city gives "TX 78701"; only a postal code gives "78701"; all three blank give "".
     */
    override val cityStateCountry: String
        get(){

            val city = retailer.contact?.address?.city ?: ""
            val state = retailer.contact?.address?.state ?: ""
            val postalCode = retailer.contact?.address?.postalCode ?: ""

            return if(city.isBlank() && state.isBlank() && postalCode.isBlank()){
                ""
            }else if(city.isBlank() && state.isBlank()){
                "${postalCode}"
            }else if(city.isBlank()){
                "${state} ${postalCode}"

            }else{
                "${city}, ${state} ${postalCode}"

            }

        }

    override val fullAddress: String
        get() = retailer.contact?.address?.display ?: ""

    /**
     * Joins the non-blank street line, second street line and city line with newlines, and adds a
     * separator only once something has already been written. For example, "1 Main St", a blank
     * address2 and "Austin, TX 78701" give "1 Main St\nAustin, TX 78701".
     */
    override val fullAddressFormatted: String
        get() {
            return StringBuilder().apply {
                if(address.isNotBlank()){
                    append("${address}")
                }
                if(address2.isNotBlank()){
                    if(isNotBlank()) append("\n")
                    append("${address2}")
                }
                if(cityStateCountry.isNotBlank()){
                    if(isNotBlank()) append("\n")
                    append("${cityStateCountry}")
                }

            }.toString()
        }

    /**
     * These delegates are Compose snapshot state, so composables that read them recompose when
     * they change. Plain vars such as favoriteId, ratingValue and shareCount do not trigger that.
     */
    var offerCount:Int by mutableIntStateOf(0)

    var locationCount:Int by mutableIntStateOf(0)

    var transactionCount:Int by mutableIntStateOf(0)

    var businessPhone:String by mutableStateOf("")

    var businessPhoneExt:String by mutableStateOf("")

    var websiteUrl:String by mutableStateOf("")

    // MARK: IRateable conformance
    override val rateableId: Long
        get() = retailerLocationId

    override val ratableType: ClassNameApiMap
        get() = ClassNameApiMap.RETAILER_LOCATION

    /**
     * -1 marks that no pending rating has been chosen. performRating moves a chosen value into
     * userRating and resets this field to -1.
     */
    override var ratingValue:Int = -1

    override var userRating: Double = 0.0

    override var userHasRated:Boolean = false

    override var ratingCount:Long = 0

    override var rating:Double = 0.0

    /**
     * The worker sends the rating using this object's ratingValue. Only on success is that value
     * copied into userRating and the pending value cleared. userHasRated, ratingCount and rating
     * are left unchanged here.
     */
    override suspend fun performRating(worksOnRateable: IWorksOnRateable): Boolean {

        val rateCompleted = worksOnRateable.performRating(this)

        if(rateCompleted){
            userRating = ratingValue.toDouble()
            ratingValue = -1
        }

        return rateCompleted

    }

    override var isLiked:Boolean by mutableStateOf(false)

    override var likeCount:Long by mutableLongStateOf(0L)

    override var isFavorite by mutableStateOf(false)

    /**
     * Plain var, so it is not observed by Compose. It stays -1L when built from an entity.
     */
    override var favoriteId:Long = -1L

    override var favoriteCount by mutableLongStateOf(0L)

    override val favoritableId: Long
        get() = retailerLocationId

    override val favoritableType: FavoritableType
        get() = FavoritableType.RETAILER_LOCATION
    /**
     * Copied from the nested retailer's visibility in the response constructor; otherwise it stays
     * PRIVATE.
     */
    var visibility:Visibility = Visibility.PRIVATE

    override val likableId: Long
        get() = retailerLocationId

    override val likableType: ClassNameApiMap
        get(){
            if(retailerType == "Retailer"){
                return ClassNameApiMap.RETAILER_LOCATION
            }
            return ClassNameApiMap.RETAILER_LOCATION
        }

    /**
     * The flag and count change only after the worker returns true; a false result leaves both
     * untouched. The count goes up by one on each successful call, whatever isLiked held before.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable):Boolean {

        if(worksOnLikable.performLikeOn(this)){

            isLiked = true
            likeCount += 1

            return true
        }
        return false
    }

    /**
     * Mirrors performLike: after the worker succeeds, isLiked is cleared and likeCount drops by
     * one.
     */
    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable):Boolean {
        if(worksOnLikable.performUnLikeOn(this)){
            isLiked = false
            likeCount -= 1
            return true
        }
        return false
    }

    // MARK: IShareable Conformance
    override val shareId: Long
        get() = retailerLocationId

    override val shareType: String
        get() = Type.RetailerLocation.shareRepresentation

    override val shareSlug: String
        get() = ClassNameApiMap.RETAILER_LOCATION.name

    /**
     * Plain var, changed only by performShare after a non-empty link is returned.
     */
    override var shareCount:Long = 0

    /**
     * Stored once when the object is built, unlike the other id getters, which read externalId on
     * each access. The value matches them because externalId is a val.
     */
    override val commentableId: Long = retailerLocationId

    override var commentCount:Int by mutableIntStateOf(0)

    /**
     * commentCount rises by one only when the worker reports the comment as done.
     */
    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable):Boolean {
        val commentCompleted = worksOnCommentable.performCommentOn(this)
        if(commentCompleted){
            commentCount += 1
        }
        return commentCompleted
    }

    // MARK: IFavoritable Conformance
    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable):Boolean {
        // isFavorite is set and favoriteCount rises by one only after the worker confirms;
        // otherwise nothing changes and false is returned.
        if(worksOnFavoritable.performFavoriteOn(this)){
            isFavorite = true
            favoriteCount += 1
            return true
        }
        return false
    }

    /**
     * After the worker confirms, isFavorite is cleared and favoriteCount drops by one.
     */
    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable):Boolean {
        if(worksOnFavoritable.performUnFavoriteOn(this)){
            isFavorite = false
            favoriteCount -= 1
            return true
        }
        return false
    }

    /**
     * A null or empty link leaves shareCount unchanged but is still returned to the caller as is.
     */
    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String? {
        val shareLink = worksOnShareable.performShareOn(this)
        if(shareLink.isNullOrEmpty().not()){
            shareCount +=1
        }
        return shareLink
    }

    /**
     * Generates analytics when a user views the retailer location.
     *
     * This function creates and sends analytics events specific to viewing
     * a retailer location. It captures information about which retailer
     * location was viewed and the context in which it was viewed.
     *
     * @param section The section of the app where the retailer location was viewed
     */
    fun generateViewedAnalytics(section: Section) {
        // Create analytics for when the retailer location is viewed
        AppCommonApplication.addAnalytic(
            // General usage analytics
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            ),
            customId = id,
            customMessage = shareSlug,
            customType = shareType,
            aggregate = Aggregate.Clicked
        )

        // Detailed analytics with retailer name
        // The title is included in the values list
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
                items = listOf(title)
            ),
            customMessage = shareSlug,
            customType = shareType,
            customId = id,
            aggregate = Aggregate.Clicked
        )
    }

    /**
     * Posts two Unliked events tagged with Type.RetailerLocation: one without items and one with
     * the title in items. Both carry id, shareSlug and shareType, with Aggregate.Unliked.
     */
    fun generateUnlikedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unliked
            ),
            customId = id,
            customMessage = shareSlug,
            customType = shareType,
            aggregate = Aggregate.Unliked
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Unliked,
                items = listOf(title)
            ),
            customMessage = shareSlug,
            customType = shareType,
            customId = id,
            aggregate = Aggregate.Unliked
        )
    }

    /**
     * Same pair as generateUnlikedAnalytics, but with Action.Liked and Aggregate.Liked.
     */
    fun generateLikedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Liked
            ),
            customId = id,
            customMessage = shareSlug,
            customType = shareType,
            aggregate = Aggregate.Liked
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Liked,
                items = listOf(title)
            ),
            customMessage = shareSlug,
            customType = shareType,
            customId = id,
            aggregate = Aggregate.Liked
        )
    }

    /**
     * Same pair again, with Action.Shared and Aggregate.Shared. Unlike the viewed events, all
     * three of these helpers set the type field.
     */
    fun generateSharedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Shared
            ),
            customId = id,
            customMessage = shareSlug,
            customType = shareType,
            aggregate = Aggregate.Shared
        )

        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                type = Type.RetailerLocation,
                action = Action.Shared,
                items = listOf(title)
            ),
            customMessage = shareSlug,
            customType = shareType,
            customId = id,
            aggregate = Aggregate.Shared
        )
    }

    /**
     * Compares the raw fields and then every derived getter, so checking equality parses both
     * sides' JSON if needed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RetailerLocation

        if (externalId != other.externalId) return false
        if (originalRetailer != other.originalRetailer) return false
        if (id != other.id) return false
        // Compares the parsed retailer, parsing either side first if it has not been read yet.
        if ((_retailer ?: retailer) != (other._retailer ?: other.retailer)) return false
        if (retailer != other.retailer) return false
        if (retailerType != other.retailerType) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryImageUrl != other.primaryImageUrl) return false
        if (imageUrls != other.imageUrls) return false
        if (secondaryImageUrl != other.secondaryImageUrl) return false
        if (distance != other.distance) return false
        if (retailerLocationId != other.retailerLocationId) return false
        if (ownerId != other.ownerId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (locationDescription != other.locationDescription) return false
        if (locationName != other.locationName) return false
        if (address != other.address) return false
        if (address2 != other.address2) return false
        if (cityStateCountry != other.cityStateCountry) return false
        if (fullAddress != other.fullAddress) return false
        if (fullAddressFormatted != other.fullAddressFormatted) return false
        if (visibility != other.visibility) return false
        // Local state is compared too. Two objects built from the same JSON are therefore unequal
        // once one has a different count, flag or pending rating.
        if (transactionCount != other.transactionCount) return false
        if (offerCount != other.offerCount) return false
        if (locationCount != other.locationCount) return false
        if (ratingValue != other.ratingValue) return false
        if (rateableId != other.rateableId) return false
        if (ratableType != other.ratableType) return false
        if (userRating != other.userRating) return false
        if (userHasRated != other.userHasRated) return false
        if (ratingCount != other.ratingCount) return false
        if (rating != other.rating) return false
        if (isLiked != other.isLiked) return false
        if (likableId != other.likableId) return false
        if (likableType != other.likableType) return false
        if (likeCount != other.likeCount) return false
        if (shareCount != other.shareCount) return false
        if (shareId != other.shareId) return false
        if (shareType != other.shareType) return false
        if (shareSlug != other.shareSlug) return false
        if (isFavorite != other.isFavorite) return false
        if (favoriteId != other.favoriteId) return false
        if (favoritableId != other.favoritableId) return false
        if (favoritableType != other.favoritableType) return false
        if (favoriteCount != other.favoriteCount) return false
        if (commentableId != other.commentableId) return false
        if (commentCount != other.commentCount) return false

        return true
    }

    /**
     * Combines the same members as equals, in the same order, using the multiplier 31, so equal
     * objects get equal hashes. Because mutable counts and flags are included, the hash changes
     * after a successful like, favorite, comment or share, and an instance stored as a key in a
     * hash set or map may then not be found.
     */
    override fun hashCode(): Int {
        var result = externalId.hashCode()
        result = 31 * result + originalRetailer.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (_retailer ?: retailer).hashCode()
        result = 31 * result + retailer.hashCode()
        result = 31 * result + retailerType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + primaryImageUrl.hashCode()
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + secondaryImageUrl.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + retailerLocationId.hashCode()
        result = 31 * result + ownerId.hashCode()
        // A null latitude or longitude contributes 0.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + locationDescription.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + cityStateCountry.hashCode()
        result = 31 * result + fullAddress.hashCode()
        result = 31 * result + fullAddressFormatted.hashCode()
        result = 31 * result + visibility.hashCode()
        // Int members are added directly rather than through hashCode(), which gives the same
        // value for an Int.
        result = 31 * result + transactionCount
        result = 31 * result + offerCount
        result = 31 * result + locationCount
        result = 31 * result + ratingValue
        result = 31 * result + rateableId.hashCode()
        result = 31 * result + ratableType.hashCode()
        result = 31 * result + userRating.hashCode()
        result = 31 * result + userHasRated.hashCode()
        result = 31 * result + ratingCount.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + likableId.hashCode()
        result = 31 * result + likableType.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + shareId.hashCode()
        result = 31 * result + shareType.hashCode()
        result = 31 * result + shareSlug.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + favoriteId.hashCode()
        result = 31 * result + favoritableId.hashCode()
        result = 31 * result + favoritableType.hashCode()
        result = 31 * result + favoriteCount.hashCode()
        result = 31 * result + commentableId.hashCode()
        result = 31 * result + commentCount
        return result
    }

}
