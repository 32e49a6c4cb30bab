package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.OfferResponse
import kotlinx.parcelize.Parcelize

/**
 * Cross-section content model. Ids use -1 and ratings use -1 or -1.0 to mean unset. Fields read by
 * Compose are backed by mutableStateOf.
 */
@Parcelize
class Content() : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, IJoinable, IFlagable, IGroup, IProducerInfo, Parcelable, ISourceableContent, ICardCellHeaderIdentification, ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream {
    var type : Type = Type.Episode
    var title : String = ""
    var uniquePublisherId: String? = null

    var producer : String = ""
    var producerPhoto : String = ""
    var coverImage : String? = null
    var videoUrl : String? = null
    var thumbnailUrl : String? = null
    var videoImage : String? = null
    var titleImage : String? = null
    var swipeDownFullVideoImage : String? = null
    var description : String = ""
    var summary : String? = null
    var seriesTitle : String? = null
    var seasonName : String? = null
    var currentSeason: Int? = null
    var offerTitle : String? = null
    var offerDescription : String? = null
    var offerId: Long = -1
    var offerImage : String? = null
    var numberOfLikes: Long = 0
    var numberOfCommentsPerPost: Int? = null
    var numberOfViews: Int? = null
    var shareImage: String? = null
    var shareUrl: String? = null
    var shareCount: Long? = null
    var mintCount: Long = 0
    var isWishlisted : Boolean = false

    var ratingValue : Int = -1

    var userRating : Double = -1.0

    var averageRating : Double = -1.0

    var ratings : Int = 0

    var producerSlug : String? = null

    var starName : String? = null
    var starThumbPhoto : String? = null
    var starCoverPhoto : String? = null
    var starAlbumId: Long = 0

    var aboutTitle : String = ""
    var metaData : String? = null

    var albumId: Long = -1
    var linkedId: Long = -1
    var sourceId: Long = -1
    /**
     * Aliases title, so writes through the interface change the displayed title.
     */
    override var title_internal : String
        get() = title
        set(value) {
            title = value
        }
    override var groupId: String = ""
    override var groupName: String = ""
    var groupImage: String? = null
        set(value){
            // While no offer data has been recorded, a non-empty image is moved into producerPhoto
            // and the field stays null. After parseOfferForData has run, the value is stored as
            // given. A null or empty value is always stored as given.
            field = if (originalData.isNullOrEmpty() && !value.isNullOrEmpty()){
                producerPhoto = value
                null
            }
            else value
        }
    override var groupFlagged: Boolean = false

    override var groupFlagCount: Long = 0

    override var groupPublished: Boolean = false

    override var topicName: String = ""
    var topicId: String? = null

    override var rsvp: Boolean = false

    override var startTime: Long = 0
    override var endTime: Long = 0

    override var streamLink: String? = null

    override var streamId: Long = -1

    override var notifyTime: Long = 0

    override var joinCode: String = ""

    override var audienceCount: Long = 0
    override var activeAudienceCount: Long = 0

    override var attachmentImage: String? = null

    override var attachmentUrl: String = ""

    override var timestamp: String = ""

    var location: LocationStruct? = null

    private val originalData: MutableMap<String, String> = mutableMapOf()

    constructor(type: Type, title: String) : this() {
        this.type = type
        this.title = title
    }

    private fun parseOfferForData(offer: OfferResponse, gson: Gson){
        // We need to repurpose this content to now be using the
        // offer data
        if (offer.isValid) {

            // Recording the offer JSON first makes originalData non-empty, so from then on
            // groupImage keeps any value assigned to it instead of moving it to producerPhoto.
            originalData[ORIGNAL_DATA_TYPE_ALBUM_OFFER] = gson.toJson(offer)
            linkedId = offer.offerId
            producer = offer.retailerName
            title = offer.offerName
            aboutTitle = offer.offerName ?: ""

            videoUrl = offer.image ?: ""

           // Only episodes take the offer's secondary image and details as cover and summary.
           when (type) {
              Type.Episode -> {
                  coverImage = offer.image1 ?: ""
                  summary = offer.details ?: ""
              }
              else -> {

              }
            }

            // Reset before parsing audiences, so an offer without a "series" audience leaves an
            // empty series title rather than a stale one.
            seriesTitle = ""
            // An offer with null or empty details keeps the existing description.
            if(!offer.details.isNullOrEmpty()) {
                description = offer.details
            }

            parseAudiences(gson, offer.offerAudiences)

            // This must run after parseAudiences so the season name picks up the series name set
            // there.
            seasonName = seriesTitle

            if (producerPhoto.isEmpty()) {
                var metaData: EpisodeStarMetaData? = null
                // Any failure in the lookup chain or the JSON parse is swallowed, leaving
                // producerPhoto empty.
                runCatching {
                    metaData =
                        gson.fromJson(
                            offer.location.retailer.metaData,
                            EpisodeStarMetaData::class.java
                        )
                }
                metaData?.let {
                    producerPhoto = it.thumb_photo
                }
            }

        }
    }

    fun parseAudiences(gson: Gson, audiences: List<AudienceResponse>) {
        // Audience types are matched by prefix. When several audiences share a prefix, the last
        // one in the list wins.
        audiences.forEach {
            when {
                it.audienceType.startsWith("series") -> {
                    seriesTitle = it.name
                }
                it.audienceType.startsWith("star") -> {
                    // The star name is set even when its metadata is invalid. The photos and album
                    // id are only replaced from valid metadata.
                    starName = it.name
                    val data = EpisodeStarMetaData(gson, it.metaData)
                    if (data.isValid) {
                        starThumbPhoto = data.thumb_photo
                        starCoverPhoto = data.cover_photo
                        starAlbumId = data.altazo_album_id
                    }
                }
                // These audience types are recognised but deliberately contribute nothing.
                // Unmatched types are ignored as well.
                it.audienceType.startsWith("brand") ||
                        it.audienceType.startsWith("charities") ||
                        it.audienceType.startsWith("category") -> {

                }
            }
        }
    }

    /**
     * If enabled (true) the user has selected that this content is
     * a favorite.
     */
    override var isFavorite : Boolean by mutableStateOf(false)

    override var favoriteId: Long = 0

    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performFavoriteOn(this)
        // Local state and counts change only when the remote call reports success. The
        // state-backed fields then recompose the UI without a refetch.
        if (result) {
            this.isFavorite = true
            this.favoriteCount += 1
        }
        return result
    }

    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performUnFavoriteOn(this)
        if (result) {
            this.isFavorite = false
            this.favoriteCount -= 1
        }
        return result
    }

    /**
     * The id is always albumId, even for types reported as offers or retailer locations.
     */
    override val favoritableId: Long
        get() = albumId

    override val favoritableType: FavoritableType
        get() = when (type) {
            Type.Event, Type.Product -> {
                FavoritableType.OFFER
            }
            Type.RetailerLocation -> {
                FavoritableType.RETAILER_LOCATION
            }
            else -> FavoritableType.ALBUM
        }

    override var favoriteCount: Long by mutableStateOf(0L)

    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        val result = worksOnLikable.performLikeOn(this)
        if (result == true) {
            this.isLiked = true
            this.likeCount += 1
        }
        return result
    }

    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val result = worksOnLikable.performUnLikeOn(this)
        if (result == true) {
            this.isLiked = false
            this.likeCount -= 1
        }
        return result
    }

    override suspend fun performRating(worksOnRateable: IWorksOnRateable): Boolean {
        val result = worksOnRateable.performRating(this)
        if (result == true) {
            // ratingValue holds the pending selection, with -1 meaning none. On success it becomes
            // the user's rating and is cleared. For example, 4 becomes userRating 4.0 and
            // ratingValue -1.
            userRating = ratingValue.toDouble()
            ratingValue = -1
        }
        return result
    }

    override var isLiked : Boolean by mutableStateOf(false)

    override val likableId: Long
        get() = albumId

    override val likableType: ClassNameApiMap
        get() = when (type) {
            Type.Event, Type.Product -> {
                ClassNameApiMap.OFFER
            }
            Type.RetailerLocation -> {
                ClassNameApiMap.RETAILER
            }
            else -> ClassNameApiMap.ALBUM
        }

    override val commentableId: Long = -1

    override var likeCount : Long by mutableStateOf(0L)

    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable): Boolean {
        val result = worksOnCommentable.performCommentOn(this)
        if (result) {
            this.commentCount += 1
        }
        return result
    }

    override var commentCount : Int by mutableStateOf(0)

    override val headerUrl: String?
        get () = producerPhoto

    override val title_publisherId: String?
        get() = if (isLinkedInPublisher) uniquePublisherId else null

    companion object {
        /**
         * Key under which the raw offer JSON is kept in originalData.
         */
        private val ORIGNAL_DATA_TYPE_ALBUM_OFFER = "album/offer"
    }
}
