package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.PackResponse

/**
 * The site's base content model class
 * @property [id] from base interface
 * @property [albumId] The album id
 * @property [linkedType] The linkedObjectType
 * @property [linkedId] The linkedObjectId
 * @property [coverImageId] The cover image id
 * @property [summary] The content summary
 * @property [totalCount] The number of items in the content
 * @property [contentType] The contentType string
 * @property [visibility] The visibility
 * @property [timestamp] The timestamp
 * @property [audienceIds] List of audience ids for this content
 * @property [audienceIdForSeries] (site specific) The audience for the series.
 * @property [audienceIdsForPosting] list of audience ids that can post to topics.
 * @property [audienceIdForTopicPost] (site specific) a single audience id that permits posting to topics.
 * @property [categoryIds] A list of category ids for this content
 */
class Content(

    override var id:  Long = -1,

    private val instanceCountValue: Long = instanceCount++

) : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, IJoinable, IFlagable, IGroup, IProducerInfo,
    Parcelable, ISourceableContent, ICardCellHeaderIdentification, ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream {

    /**
     * The reference is fixed, but entries can still be added or removed.
     */
    val originalData: MutableMap<String, String> = mutableMapOf()

    var albumId: Long = -1
    var linkedId: Long = -1
    var linkedType: String = ""
    var title: String = ""

    var coverImage: String = ""
    var coverImageId: Long = -1
    var detailImage: String = ""
    var thumbPhoto: String = ""

    var summary: String = ""

    /**
     * Stored as text and defaults to "0", not an empty string.
     */
    var totalCount: String = "0"
    override var contentType: String = ""
    var contentSlug: String = ""
    /**
     * New content stays PRIVATE until a visibility is assigned.
     */
    var visibility: Visibility = Visibility.PRIVATE
    override var rating: Double = 0.0
    override var ratingCount: Long = 0L
    /**
     * Starts at -1 while rating and ratingCount start at 0, so 0 is not the unset value for
     * ratingValue.
     */
    override var ratingValue: Int = -1
    override var timestamp: Long = 0
    var audienceIds: List<Long> = emptyList()
    var categoryIds: List<Long> = emptyList()
    var audienceIdForSeries: Long = -1
    var audienceIdsForPosting: List<Long> = emptyList()
    var audienceIdForTopicPost: Long = -1

    // Site Specific Info: Movies
    private var producer: String = ""
    private var seriesTitle: String = ""
    private var seasonName: String = ""
    private var episodeNumber: Int = -1
    private var producerPhoto: String = ""
    private var videoUrl: String = ""
    private var description: String = ""

    // Site Specific Info: Stars
    private var starName: String = ""
    private var starThumbPhoto: String = ""
    private var starCoverPhoto: String = ""
    private var starAlbumId: Long = -1
    private var aboutTitle: String = ""
    private var aboutSubtitle: String = ""
    private var aboutVideoUrl: String = ""

    private var identificationIconUrl: String = ""
    private var identificationTitle: String = ""
    private var headerIdentificationId: Long = -1

    override var contentOwner: User = User()

    /**
     * Starts with an empty LinkTo so the metadata is never null.
     */
    private var activityMetaData: ActivityMetaData =
        ActivityMetaData(
            LinkTo()
        )
    private var customListMetadata: CustomListMetaData = CustomListMetaData()

    private var quizQuestion: QuizQuestionWrapper = QuizQuestionWrapper()

    private var defaultCoverImage: String = ""

    private var assetContentMetaData: List<ContentDataModel> = emptyList()

    private var metaData: String = ""

    override var liveStreamMetaData: LiveStreamMetaDataWrapper = LiveStreamMetaDataWrapper()
    override var liveStreamInfo: LiveStreamInfo = LiveStreamInfo()
    // Livestream status state
    override var showLiveStreamButton: Boolean by mutableStateOf(false)
    override var canStartLiveStream: Boolean by mutableStateOf(false)
    override var isLiveStreamActive: Boolean by mutableStateOf(false)

    /**
     * Non-null placeholders with id -1 mean callers never need a null check here.
     */
    private var offer: Offer = Offer(-1, "")
    private var retailerLocation: RetailerLocation = RetailerLocation(-1, "")

    /**
     * Favorite and like flags and counts are Compose state so the UI updates immediately.
     * favoriteId is a plain var, so changing it alone triggers no recomposition.
     */
    override var isFavorite: Boolean by mutableStateOf(false)
    override var favoriteId: Long = -1
    override var favoriteCount: Long by mutableStateOf(0L)

    override var isLiked: Boolean by mutableStateOf(false)
    override var likeCount: Long by mutableStateOf(0L)

    private val commentableId: Long = albumId
    /**
     * Compose state, so a changed count recomposes any card that shows it.
     */
    override var commentCount: Int by mutableStateOf(0)

    private var joinableAudienceIds: List<Long> = emptyList()
    private var joinState: JoinState = JoinState.Unjoined
    private var joinableId: Long = -1
    private var joinableOwnerId: Long = -1
    private var isJoinableAdmin: Boolean = false
    private var isJoinableMember: Boolean = false
    private var isJoinableOwner: Boolean = false
    private var isJoinablePrivate: Boolean = false

    private var flagableId: Long = -1
    private var isFlagged: Boolean = false

    private var shareCount: Long = 0

    private var assetCount: Int = 0

    override var groupId: Long = -1
    override var groupOwnerId: Long = -1
    override var groupAudienceId: Long = -1
    override var groupAudienceOperator: AudienceOperator = AudienceOperator.OR
    override var groupChatId: Long = -1
    override var groupImageId: Long = -1
    override var groupImageUrl: String = ""
    override var groupName: String = ""
    override var groupAbout: String = ""
    override var groupAudiences: List<Long> = emptyList()
    /**
     * Exposed as read-only List although backed by mutable lists. Callers replace the whole list
     * rather than mutating it through this type.
     */
    override var audiencesToAdd: List<Long> = mutableListOf()
    override var audiencesToRemove: List<Long> = mutableListOf()
    override var adminList: List<User> = mutableListOf()
    override var adminListAdd: List<User> = mutableListOf()
    override var adminListRemove: List<User> = mutableListOf()
    override var memberList: List<User> = mutableListOf()
    override var memberListAdd: List<User> = mutableListOf()
    override var memberListRemove: List<User> = mutableListOf()
    override var memberCount: Int = 0
    override var groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse()
    override var groupPrivate: Boolean = false
    override var assets: List<AssetResponse> = emptyList()
    override var canUserReadJoinable: Boolean = false
    override var canUserWriteJoinable: Boolean = false
    override var canUserAddJoinable: Boolean = false
    override var canUserDeleteJoinable: Boolean = false
    /**
     * These stay null until explicitly assigned, so readers must handle null.
     */
    override var teleportUrl: String? = null
    override var packResponse: PackResponse? = null
    override var levelResponse: GameLevelResponse? = null
    override var objectResponse: GameObjectResponse? = null

    var watchedCount: Long = 0

    private var isContentOwner: Boolean = false

    private var newsMetaData: NewsMetaData? = null

    private var asCustomList: CustomList? = null

    override var userHasRated: Boolean = false
    override var userRating: Double = 0.0

    /**
     * Recomputed from contentType on every read, so changing contentType also changes type and
     * ratableType.
     */
    val type: Type
        get() = getTypeFromContentType(contentType)

    /**
     * A getter rather than a stored copy, so it always reflects the current albumId.
     */
    override val rateableId: Long
        get() = albumId

    // Offers (events, products) and retailer locations are rated on their own API types
    override val ratableType: ClassNameApiMap
        get() = when (type) {
            Type.Event, Type.Product -> ClassNameApiMap.OFFER
            Type.RetailerLocation -> ClassNameApiMap.RETAILER_LOCATION
            else -> ClassNameApiMap.ALBUM
        }

    /**
     * Matches keys exactly and case-sensitively, so the keys must be spelled like the
     * ORIGNAL_DATA_TYPE constants.
     */
    fun hasOriginalDataFor(type: String): Boolean {
        return this.originalData.containsKey(type)
    }

    /**
     * Naming the companion CREATOR exposes it as the static Content.CREATOR field, which Android's
     * Parcelable machinery looks up by that exact name.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Counting starts at Long.MIN_VALUE so the full Long range is used before wrapping. The
         * first Content built without an explicit value gets Long.MIN_VALUE, the next
         * Long.MIN_VALUE + 1, and so on.
         */
        private var instanceCount = Long.MIN_VALUE
        /**
         * Keys for originalData. Keep the names as spelled, since other code refers to them.
         */
        private const val ORIGNAL_DATA_TYPE_ALBUM = "album"
        private const val ORIGNAL_DATA_TYPE_ALBUM_OFFER = "album_offer"
        private const val ORIGNAL_DATA_TYPE_PACK = "pack"
        private const val ORIGNAL_DATA_TYPE_LEVEL = "level"
        private const val ORIGNAL_DATA_TYPE_OBJECT = "object"
        private const val ORIGNAL_DATA_TYPE_OFFER = "offer"
        private const val ORIGNAL_DATA_TYPE_RETAILER = "retailer"
    }
}
