/*
 * Builds one mutable display model, Content, from several SDK sources: an album with an optional
 * linked offer, a quiz level or question, an offer, a retailer location, or a parcel. The album
 * path runs extractOffer, copies the album fields and parsed metadata JSON, branches on the
 * content type, overlays offer data through parseOfferForData, and then picks the header
 * identification fields. Because type is recomputed from contentType on every read, the order in
 * which constructors assign contentType, and the fields that read it, matters. The perform*
 * methods pass the server call to a worker and change local counts and states only when it reports
 * success. The companion object is the Parcelable creator and also holds the originalData keys,
 * the instance counter and the analytics helpers.
 */
package com.altazo.app_common.datamodel.content

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.GroupMetaData
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Section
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
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.PackResponse
import org.jsoup.Jsoup
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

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
 *
 * Display model that merges album and offer responses for the many UI interfaces below.
 *
 * Cross-section content model. Ids use -1 and ratings use -1 or -1.0 to mean unset. Fields read by
 * Compose are backed by mutableStateOf.
 *
 * Equality and hashCode of a data class use only the constructor parameters, so id and
 * instanceCount decide equality and none of the body properties do. Two default-constructed
 * instances with the same id still differ, since each takes a new instanceCount.
 */
data class Content(

    @PrimaryKey
    override var id:  Long = -1,

    // Distinguishes default-constructed instances in equals/hashCode
    private val instanceCountValue: Long = instanceCount++

) : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, IJoinable, IFlagable, IGroup, IProducerInfo,
    Parcelable, ISourceableContent, ICardCellHeaderIdentification, ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream {

    /**
     * The reference is fixed, but entries can still be added or removed.
     *
     * Maps one of the ORIGNAL_DATA_TYPE_* keys to the source data, serialized as JSON for quiz
     * items. A later put with the same key replaces the earlier value. The map is not parceled.
     */
    val originalData: MutableMap<String, String> = mutableMapOf()

    /**
     * Id sent as the commentable, rateable, favoritable, likable and shareable id. The album path
     * sets it from album.albumId, the retailer constructor from retailerLocationId, and the
     * album-less episode path from the episode metadata's album id. The quiz, question and offer
     * constructors leave it at -1.
     */
    var albumId: Long = -1
    /**
     * Starts as the album's linkedObjectId and is overwritten with offer.offerId when
     * parseOfferForData gets a valid offer. After construction it therefore holds the offer id
     * whenever the offer is valid.
     */
    var linkedId: Long = -1
    /**
     * Copied from album.linkedObjectType. extractOffer checks the same album field against
     * ClassNameApiMap.OFFER_LOCATION.name to decide whether the linked object is parsed as an
     * offer.
     */
    var linkedType: String = ""
    /**
     * The album constructor resets it, and later steps overwrite it in turn: the metadata title,
     * then the per-type album title, and last the offer name when the offer is valid.
     * title_internal reads and writes this same value.
     */
    var title: String = ""

    /** Cover image for the object. Falls back to [defaultCoverImage] when no image can be found.
     * */
    var coverImage: String = ""
    /**
     * Asset id of the album's cover asset, or -1 when the album has no cover asset.
     */
    var coverImageId: Long = -1
    /**
     * Filled from the metadata cover_photo. Group, team, influencer, news and post content replace
     * it with the cover asset URL, and a post whose first asset is an image uses that asset's URL
     * instead.
     */
    var detailImage: String = ""
    var thumbPhoto: String = ""

    /**
     * Holds the metadata description. For episode content with a valid offer it is replaced by
     * offer.details, or by "" when details is null.
     */
    var summary: String = ""

    /**
     * Carried unchanged through writeToParcel and the parcel constructor; no constructor in this
     * class derives it.
     */
    var displayRating: String = ""

    /**
     * Stored as text and defaults to "0", not an empty string.
     *
     * For quiz content holds the number of questions, for question content the 1-based position of
     * the question in its quiz
     */
    var totalCount: String = "0"
    /**
     * Every read of type maps this string through getTypeFromContentType. Code in a constructor
     * that reads type, ratableType or favoritableType therefore sees whatever contentType holds at
     * that moment. In the album path it is assigned before the type branches, which depend on it.
     */
    override var contentType: String = ""
    /**
     * Taken from album.subType, or "" when that is null. It is also the shareSlug and the
     * customMessage sent with every analytics event from this object.
     */
    var contentSlug: String = ""
    /**
     * Stays PRIVATE unless a valid album supplies its own visibility.
     */
    var visibility: Visibility = Visibility.PRIVATE

    // ------------------------------------
    // Interface Variables
    // ------------------------------------

    // ~~~ IRateable ~~~
    override var rating: Double = 0.0
    override var ratingCount: Long = 0L
    /**
     * Pending rating chosen by the user, where -1 means none. On success performRating moves it
     * into userRating and resets it. The retailer constructor copies the location's value.
     */
    override var ratingValue: Int = -1
    /**
     * Album dateCreated for album content. News content replaces it with the metadata timestamp_2
     * when isValid() holds. isTimestampValid treats 0 and negatives as unset, and dateCreated and
     * timeAgo read this same value.
     */
    override var timestamp: Long = 0
    /**
     * Ids of every audience on a valid album, in the album's order.
     */
    var audienceIds: List<Long> = emptyList()
    var categoryIds: List<Long> = emptyList()
    /**
     * Id of the first audience whose metadata JSON parses with zobject equal to the series
     * constant. Audiences whose metadata fails to parse are skipped, and -1 means no match.
     */
    var audienceIdForSeries: Long = -1
    /**
     * Filled only for group, team and influencer content: the group audience id, followed by the
     * multiverse audience id when the multiverse is valid. For example, group audience 7 and a
     * valid multiverse with audience 9 give [7, 9]; with an invalid multiverse the result is [7].
     */
    var audienceIdsForPosting: List<Long> = emptyList()
    /**
     * Id of the first album audience whose audienceType equals contentType exactly, or -1 when
     * none matches.
     */
    var audienceIdForTopicPost: Long = -1

    // Site Specific Info: Movies
    override var producer: String = ""
    /**
     * parseAudiences sets it from the last audience whose type starts with "series". When the
     * offer is valid, parseOfferForData clears it before parsing the offer's audiences, so album
     * audiences no longer count.
     */
    var seriesTitle: String = ""
    /**
     * Copied from seriesTitle right after the offer audiences are parsed, so it changes only when
     * the offer is valid.
     */
    var seasonName: String = ""
    var currentSeason: Int? = null
    /**
     * From the metadata episode_number in the album path, or from EpisodeMetaData when there is no
     * album. rank and getEpisodeNumberString read it.
     */
    var episodeNumber: Int = -1
    /**
     * The place of an episode in its series' order: its episode number.
     */
    val rank: Int get() = episodeNumber
    /**
     * Fed from two places: the groupImage setter when originalData is empty, and the retailer
     * metadata of a valid offer if it is still empty at that point. headerUrl returns it.
     */
    override var producerPhoto: String = ""
    /**
     * Video posts set it from the first asset's attachedAssetURL. parseOfferForData runs later and
     * sets it from the valid offer's image field ("" when null), so the offer value wins when the
     * offer is valid.
     */
    var videoUrl: String = ""
    /**
     * Assigned by several steps in order: the album description, the metadata description,
     * per-type values (HTML stripped for news, the about text for custom lists), offer.details
     * when non-empty, and for an album-less offer the episode metadata description. The last
     * assignment that runs wins.
     */
    var description: String = ""
    var uniquePublisherId: String? = null
    var thumbnailUrl : String? = null
    var videoImage : String? = null
    var titleImage : String? = null
    var swipeDownFullVideoImage : String? = null
    var offerTitle : String? = null
    var offerDescription : String? = null
    var offerId: Long = -1
    var offerImage : String? = null
    var numberOfLikes: Long = 0
    var numberOfCommentsPerPost: Int? = null
    var numberOfViews: Int? = null
    var shareImage: String? = null
    var shareUrl: String? = null
    var mintCount: Long = 0
    var isWishlisted : Boolean = false

    var averageRating : Double = -1.0

    var ratings : Int = 0

    var producerSlug : String? = null

    // Site Specific Info: Stars
    var starName: String = ""
    var starThumbPhoto: String = ""
    var starCoverPhoto: String = ""
    /**
     * Album id from a star audience whose EpisodeStarMetaData is valid. The header identification
     * step uses it as headerIdentificationId for some types.
     */
    var starAlbumId: Long = -1
    var aboutTitle: String = ""
    var aboutSubtitle: String = ""
    var aboutVideoUrl: String = ""

    /**
     * The album constructor sets these three header identification fields per type and may then
     * replace them in the final switch on type.ordinal. The quiz, offer and retailer constructors
     * set the icon and title directly.
     */
    override var identificationIconUrl: String = ""
    override var identificationTitle: String = ""
    override var headerIdentificationId: Long = -1

    var sourceId: Long = -1
    val sourceName: String? = null
    val sourceLogo: String? = null
    val hasAudio: Boolean = false
    var viewCount: Long = 0L
    var publicRate: Double? = null
    /**
     * lateinit with no assignment in this class, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publishDate: Date

    /**
     * Built with User.from(album.owner) for albums and carried through parceling.
     * liveStreamOwnerId reads its id.
     */
    var contentOwner: User = User()

    var activityMetaData: ActivityMetaData =
        ActivityMetaData(
            LinkTo()
        )
    var customListMetadata: CustomListMetaData = CustomListMetaData()

    var quizQuestion: QuizQuestionWrapper = QuizQuestionWrapper()

    /**
     * Constructors copy it into coverImage as a fallback while it still holds its initial value.
     * coverImageSafe reads it at call time instead, so a value set after construction takes effect
     * only there.
     */
    var defaultCoverImage: String = ""

    /**
     * Filled only for news content, from the metadata JSON of the album's assets.
     */
    var assetContentMetaData: List<ContentDataModel> = emptyList()

    /**
     * Raw album metadata JSON, or "" when the album has none. The live stream constructor parses
     * it after the album constructor has filled it.
     */
    var metaData: String = ""

    var title_internal : String
        get() = title
        set(value) {
            title = value
        }
    /**
     * The setter diverts the value. When originalData is null or empty and the value is non-empty,
     * the value goes to producerPhoto and the field becomes null; otherwise the value is stored as
     * given. For example, on a Content restored from a parcel, which fills no originalData,
     * setting "x" leaves groupImage null and sets producerPhoto to "x".
     */
    var groupImage: String? = null
        set(value){
            field = if (originalData.isNullOrEmpty() && !value.isNullOrEmpty()){
                producerPhoto = value
                null
            }
            else value
        }
    var groupFlagged: Boolean = false

    var groupFlagCount: Long = 0

    var groupPublished: Boolean = false

    var topicName: String = ""
    var topicId: String? = null

    var rsvp: Boolean = false

    var startTime: Long = 0
    var endTime: Long = 0

    var streamLink: String? = null

    var streamId: Long = -1

    var notifyTime: Long = 0

    var joinCode: String = ""

    var audienceCount: Long = 0
    var activeAudienceCount: Long = 0

    var attachmentImage: String? = null

    var attachmentUrl: String = ""

    // --------------------------------
    // LIVE STREAM INTERFACE
    // ---------------------------------
    override var liveStreamMetaData: LiveStreamMetaDataWrapper = LiveStreamMetaDataWrapper()
    override var liveStreamInfo: LiveStreamInfo = LiveStreamInfo()
    override val liveStreamVideoId: String
        get() = streamingMetaData().liveBroadcast.id
    override val liveStreamOwnerId: Long
        get() = contentOwner.id
    /**
     * Mirrors isJoinableMember, so successful join, leave, accept and reject calls change it as
     * well.
     */
    override val isLiveStreamMember: Boolean
        get() = isJoinableMember
    /**
     * Same value as timestamp.
     */
    override val dateCreated: Long
        get() = timestamp


    /**
     * Livestream status state. Backed by Compose state so composables that read
     * showLiveStreamButton recompose when it changes. The same holds for the two states below.
     */
    private var showLiveStreamButtonState by mutableStateOf(false)
    override var showLiveStreamButton: Boolean
        get() = showLiveStreamButtonState
        set(value) {
            showLiveStreamButtonState = value
        }

    private var canStartLiveStreamState by mutableStateOf(false)
    override var canStartLiveStream: Boolean
        get() = canStartLiveStreamState
        set(value) {
            canStartLiveStreamState = value
        }

    private var isLiveStreamActiveState by mutableStateOf(false)
    override var isLiveStreamActive: Boolean
        get() = isLiveStreamActiveState
        set(value) {
            isLiveStreamActiveState = value
        }

    // ---------------------------------------------
    // OFFER HANDLING
    // --------------------------------------------

    var offer: Offer = Offer(-1, "")

    // ---------------------------------------------
    // RETAILER HANDLING
    // --------------------------------------------

    var retailerLocation: RetailerLocation = RetailerLocation(-1, "")

    /**
     * Favorite and like flags and counts are Compose state so the UI updates immediately.
     * favoriteId is a plain var, so changing it alone triggers no recomposition.
     *
     * If enabled (true) the user has selected that this content is
     * a favorite.
     */
    override var isFavorite: Boolean by mutableStateOf(false)
    override var favoriteId: Long = -1
    /**
     * performFavorite adds 1 and performUnFavorite subtracts 1, each only after the worker
     * succeeds.
     */
    override var favoriteCount: Long by mutableStateOf(0L)

    override var isLiked: Boolean by mutableStateOf(false)
    /**
     * Starts at the album's likeCount. performLike and performUnLike change it by one only on
     * success.
     */
    override var likeCount: Long by mutableStateOf(0L)

    /**
     * Comments are attached to albumId, not to id.
     */
    override val commentableId: Long
        get() = albumId
    /**
     * The album's commentsCount clamped at 0. performComment adds 1 on success.
     */
    override var commentCount: Int by mutableStateOf(0)

    /**Set to true when a comment is successfully updated, so that the comment count can be updated as well */
    var commentUpdateRecentlyOccurred: Boolean? = null

    /**
     * Ids of the album's audiences, set when parseJoinableValues runs. It is parceled as a long
     * array.
     */
    override var joinableAudienceIds: List<Long> = emptyList()
    /**
     * Changed by the join, leave, accept and reject methods. A pending join sets Pending without
     * making the user a member.
     */
    override var joinState: JoinState = JoinState.Unjoined
    override var joinableId: Long = -1
    override var joinableOwnerId: Long = -1
    override var isJoinableAdmin: Boolean = false
    override var isJoinableMember: Boolean = false
    override var isJoinableOwner: Boolean = false
    override var isJoinablePrivate: Boolean = false
    /**
     * Only moved through parceling here; no constructor in this class sets it.
     */
    var isJoinable = false
    var isNew: Boolean = false
    var anonymous: Boolean = false

    /**
     * The album constructor sets it to the album id of a valid album.
     */
    override var flagableId: Long = -1
    override var isFlagged: Boolean = false

    /**
     * The album's sharedCount, or 0 when null. performShare adds 1 whenever the worker returns a
     * non-empty link.
     */
    override var shareCount: Long = 0

    override var assetCount: Int = 0

    /**
     * The group fields are filled only for group, team and influencer content built from an album.
     */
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
     * Backed by mutable lists, so pending changes can be added in place or the whole list
     * replaced.
     */
    override var audiencesToAdd: MutableList<Long> = mutableListOf()
    override var audiencesToRemove: MutableList<Long> = mutableListOf()
    override var adminList: List<User> = mutableListOf()
    override var adminListAdd: MutableList<User> = mutableListOf()
    override var adminListRemove: MutableList<User> = mutableListOf()
    override var memberList: List<User> = mutableListOf()
    override var memberListAdd: MutableList<User> = mutableListOf()
    override var memberListRemove: MutableList<User> = mutableListOf()
    override var memberCount: Int = 0
    /**
     * Comes from GroupMetaData. Whether it is valid decides whether its audience id is added to
     * audienceIdsForPosting.
     */
    override var groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse()
    override var groupPrivate: Boolean = false
    override var assets: List<AssetResponse> = emptyList()
    override var canUserReadJoinable: Boolean = false
    override var canUserWriteJoinable: Boolean = false
    override var canUserAddJoinable: Boolean = false
    override var canUserDeleteJoinable: Boolean = false
    override var teleportUrl: String? = null
    /**
     * The quiz and question constructors set these three and also store each as JSON in
     * originalData under the pack, level and object keys.
     */
    var packResponse: PackResponse? = null
    var levelResponse: GameLevelResponse? = null
    var objectResponse: GameObjectResponse? = null

    /**
     * The album's clickedCount, or 0 when null.
     */
    var watchedCount: Long = 0

    /**
     * True only when the album's ownerId is non-null and equals AccountHelp.accountIdSafe().
     */
    var isContentOwner: Boolean = false

    /**
     * Set only for news content. isValid() returns false for news while this is null, and time
     * then falls back to default metadata.
     */
    var newsMetaData: NewsMetaData? = null

    /**
     * A CustomList built from the same album, for custom list content.
     */
    var asCustomList: CustomList? = null

    /**
     * True whenever the album carries a user rating, even one whose ratingValue is null; in that
     * case userRating is 0.0. The retailer constructor copies it from the location.
     */
    override var userHasRated: Boolean = false
    override var userRating: Double = 0.0

    /**
     * Computed on each read and never cached. Changing contentType therefore changes the share,
     * favorite, like, rate and flag types at once.
     */
    val type: Type
        get() = getTypeFromContentType(contentType)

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
     * Reports whether a source was stored under the given key. Which ORIGNAL_DATA_TYPE_* keys are
     * present depends on the constructor that was used.
     */
    fun hasOriginalDataFor(type: String): Boolean {
        return this.originalData.containsKey(type)
    }

    // -------------------------------------------
    // Constructors
    // --------------------------------------------

    constructor(album: AlbumFullResponse) : this(Altazo.getInstance().gson, album)

    /**
     * Resolves the linked offer before delegating, so the main constructor always receives an
     * OfferResponse. It gets a default one when there is no album or no offer link.
     */
    constructor(
        gson: Gson,
        album: AlbumFullResponse?
        )
            : this(
        gson,
        album,
        extractOffer(gson, album)
    )

    /**
     * Steps run in a fixed order: album fields, album metadata, the per-type branch and
     * parseAudiences, parseOfferForData, album-less episode data, then header identification.
     * Later steps overwrite earlier ones, and the last step needs albumId, starThumbPhoto and
     * coverImage to be final. id comes from the album even when the album fails isValid().
     */
    constructor(gson : Gson , album: AlbumFullResponse?, offer: OfferResponse) : this(
        id = album?.albumId ?: -1L
    )
    {
        this.title = ""


        // An invalid album leaves every field at its default. id has still taken album.albumId
        // through the primary constructor call, and the offer below is still parsed.
        album?.takeIf { it.isValid() }?.let { album ->


            originalData.put(ORIGNAL_DATA_TYPE_ALBUM, gson.toJson(album))

            // Must come before parseJoinableValues and before any id getter is read, since they
            // all use albumId.
            this.albumId = album.albumId
            this.contentType = album.albumType
            this.contentSlug = album.subType.orEmpty()
            // linked details here
            this.linkedId = album.linkedObjectId
            this.linkedType = album.linkedObjectType

            this.timestamp = album.dateCreated
            this.likeCount = album.likeCount
            this.isLiked = album.isHasLiked()
            // Negative counts from the server become 0; for example, -1 gives 0.
            this.commentCount = album.commentsCount.coerceAtLeast(0)
            this.favoriteCount = album.favoriteCount
            // isFavorite() may return null, which counts as not favorite.
            this.isFavorite = album.isFavorite() ?: false
            this.favoriteId = album.favoriteId
            this.shareCount = album.sharedCount ?: 0L
            this.coverImage = album.coverAsset?.fullURL ?: ""
            this.coverImageId = album.coverAsset?.assetId ?: -1L
            this.watchedCount = album.clickedCount ?: 0
            this.audienceIds = album.audiences.map{ item -> item.id}
            this.categoryIds = album.categories.map{ category -> category.categoryId }
            this.description = album.description
            this.flagableId = album.albumId
            this.visibility = album.visibility
            // Each audience's metadata is parsed on its own. A parse failure gives null for that
            // audience, which fails the test, and the search moves on to the next audience.
            this.audienceIdForSeries = album.audiences.filter { audience ->
                val metaData = try { gson.fromJson(audience.metaData, ContentMetaData::class.java) } catch(e:Throwable){null}
                metaData?.zobject != null && metaData.zobject == Constants.LIST_CONTENT_TYPE_SERIES
            }.firstOrNull()?.id ?: -1
            this.audienceIdForTopicPost = album.audiences.filter { audience ->
                audience.audienceType.equals(this.contentType)
            }.firstOrNull()?.id ?: -1
            // This replaces the category list assigned above. Only audiences whose metadata parses
            // with a category zobject contribute their altazo_audience_id, and -1 placeholders are
            // dropped.
            this.categoryIds = album.audiences.map { audience ->
                val metaData = try { gson.fromJson(audience.metaData, ContentMetaData::class.java) } catch(e:Throwable){null}
                return@map if(metaData?.zobject != null && metaData.zobject == Constants.LIST_CONTENT_TYPE_CATEGORY) metaData.altazo_audience_id else -1L
            }.filter { it != -1L }.toList()

            // A user rating with no value gives 0.0. A missing overall rating gives a rating of
            // 0.0 and a ratingCount of 0.
            this.userRating = album.userRating?.ratingValue?.toDouble() ?: 0.0
            this.rating = album.overallRating?.value?.toDouble() ?: 0.0
            this.ratingCount = album.overallRating?.ratingCount ?: 0L
            this.userHasRated = album.userRating != null
            this.isContentOwner = album.ownerId != null && album.ownerId == AccountHelp.accountIdSafe()
            this.contentOwner = User.from(album.owner)
            // toList() builds a new list, so later changes to the response's list do not show
            // here.
            this.assets = album.assets.toList()
            // 0 when the album reports no asset count.
            this.assetCount = album.assetCount ?: 0
            this.metaData = album.metaData ?: ""



            // Metadata fields apply only when ContentMetaData.isValid() holds. For example, valid
            // metadata with total_episodes 12 turns totalCount into "12", while invalid metadata
            // leaves totalCount at "0".
            val albumMetaData = ContentMetaData(gson, album.metaData)
            if (albumMetaData.isValid()) {
                this.title = albumMetaData.title
                this.detailImage = albumMetaData.cover_photo
                this.summary = albumMetaData.description
                this.totalCount = albumMetaData.total_episodes.toString()
                this.thumbPhoto = albumMetaData.thumb_photo
                this.description = albumMetaData.description
                this.episodeNumber = albumMetaData.episode_number
                this.aboutVideoUrl = albumMetaData.videos.firstOrNull()?.zype_video_url ?: ""

                this.aboutTitle = albumMetaData.title
                this.aboutSubtitle = ""
                // Uses the metadata thumbnail when it is non-empty, else the album cover URL, else
                // "".
                this.starThumbPhoto = albumMetaData.thumb_photo.takeIf { it.isNotEmpty() } ?:
                        album.coverAsset?.fullURL ?: ""
            }

            // A contentType equal to the groups constant maps to Type.Group, so the Group branch
            // of the when below repeats these assignments from the same inputs.
            if (Constants.LIST_CONTENT_TYPE_GROUPS == this.contentType) {

                this.totalCount = album.userCount?.toString() ?: "0"
                this.title = album.title
                this.detailImage = album.coverAsset?.fullURL ?: ""
                this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                // Must run after albumId is assigned, since it copies albumId into joinableId.
                parseJoinableValues(album)
                this.groupId = album.albumId ?: -1L
                this.groupImageId = album.coverAsset?.assetId ?: -1L
                this.groupImageUrl = album.coverAsset?.fullURL ?: ""
                this.groupName = album.title
                this.groupAbout = album.description
                this.groupAudiences = album.audiences.map {             it.id         }
                // Content counts as private when the public permissions do not allow writing.
                this.groupPrivate = album.publicPermissions.canWrite().not()
                this.groupChatId = album.linkedObjectId
                this.groupOwnerId = album.owner.accountId
                val groupMetaData = GroupMetaData(gson, album.metaData)
                this.groupAudienceId = groupMetaData.groupAudienceId
                this.groupAudienceOperator = AudienceOperator.OR
                this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                    if(isValid)listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                this.groupMultiverse = groupMetaData.groupMultiverse
                this.teleportUrl = groupMetaData.teleportUrl
            }
            // type is derived from the contentType assigned above, and each branch overrides
            // fields for that kind of content. Types without a branch of their own only take the
            // album title.
            when (type) {

                Type.Group ->{
                    this.totalCount = album.userCount?.toString() ?: "0"
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                    parseJoinableValues(album)
                    this.groupId = album.albumId ?: -1L
                    this.groupImageId = album.coverAsset?.assetId ?: -1L
                    this.groupImageUrl = album.coverAsset?.fullURL ?: ""
                    this.groupName = album.title
                    this.groupAbout = album.description
                    this.groupAudiences = album.audiences.map {             it.id         }
                    this.groupPrivate = album.publicPermissions.canWrite().not()
                    this.groupChatId = album.linkedObjectId
                    this.groupOwnerId = album.owner.accountId
                    val groupMetaData = GroupMetaData(gson, album.metaData)
                    this.groupAudienceId = groupMetaData.groupAudienceId
                    this.groupAudienceOperator = AudienceOperator.OR
                    this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                        if(isValid)listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                    this.groupMultiverse = groupMetaData.groupMultiverse
                    this.teleportUrl = groupMetaData.teleportUrl
                }
                Type.Team,Type.Influencer ->{
                    this.totalCount = album.userCount?.toString() ?: "0"
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""


                    parseJoinableValues(album)
                    this.groupId = album.albumId ?: -1L
                    this.groupImageId = album.coverAsset?.assetId ?: -1L
                    this.groupImageUrl = album.coverAsset?.fullURL ?: ""
                    this.groupName = album.title
                    this.groupAbout = album.description
                    this.groupAudiences = album.audiences.map {             it.id         }
                    this.groupPrivate = album.publicPermissions.canWrite().not()
                    this.groupChatId = album.linkedObjectId
                    this.groupOwnerId = album.owner.accountId
                    val groupMetaData = GroupMetaData(gson, album.metaData)
                    this.groupAudienceId = groupMetaData.groupAudienceId
                    this.groupAudienceOperator = AudienceOperator.OR
                    this.audienceIdsForPosting = groupMetaData.groupMultiverse.isValid.let { isValid ->
                        if(isValid) listOf(groupMetaData.groupAudienceId,groupMetaData.groupMultiverse.audienceId) else listOf(groupMetaData.groupAudienceId) }
                    this.groupMultiverse = groupMetaData.groupMultiverse
                    this.teleportUrl = groupMetaData.teleportUrl
                }
                Type.Instructor ->{
                    this.title  =album.title
                }
                Type.Topic ->{
                    this.title = album.title

                }
                Type.News ->{
                    this.title = album.title
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    this.newsMetaData = NewsMetaData(gson, album.metaData)
                    this.identificationIconUrl = album.coverAsset?.fullURL ?: ""
                    this.aboutTitle = album.title
                    // Jsoup keeps only the text of the HTML description and drops the tags.
                    this.description = Jsoup.parse(album.description).text()

                    // isValid() needs newsMetaData, which was just assigned. Only when it holds is
                    // the timestamp replaced by the metadata timestamp in milliseconds.
                    if(isValid()){
                        this.timestamp = this.newsMetaData?.timestamp_2 ?: 0L
                    }

                    // Assets with blank metadata are dropped first. Metadata that fails to parse
                    // becomes a default ContentDataModel. The remaining models are then filtered
                    // by content type and active flag and sorted by ascending order.
                    this.assetContentMetaData = album.assets
                        .filter { !it.metaData.isNullOrBlank() }
                        .map { asset ->
                            try {
                                asset.metaData?.let { meta ->
                                    gson.fromJson(meta, ContentDataModel::class.java)
                                } ?: ContentDataModel()
                            } catch (e: Throwable) {
                                ContentDataModel()
                            }
                        }
                        .filter { !it.isUndefinedContentType() }
                        .filter { it.active }
                        .sortedBy { it.order }
                        .toList()

                        println( assetContentMetaData.any { !it.isUndefinedContentType() })

                }
                Type.Post ->{
                    this.title  =album.title
                    this.description = album.description
                    this.detailImage = album.coverAsset?.fullURL ?: ""
                    // This reads the assets, so it has to stay after they are assigned above.
                    // The attached media type wins, and the plain media type is used only
                    // when the first asset has none.
                    var attachedMediaType = assets.firstOrNull()?.attachedMediaType ?: MediaType.NULL
                    if (attachedMediaType == MediaType.NULL) {
                        attachedMediaType = assets.firstOrNull()?.mediaType ?: MediaType.NULL
                    }
                    when(attachedMediaType){
                        // first() cannot fail here: an empty asset list yields MediaType.NULL
                        // above, which falls to the else branch.
                        MediaType.IMAGE -> assets.first().fullURL.let { this.detailImage = it }
                        MediaType.VIDEO -> assets.first().attachedAssetURL.let { this.videoUrl = it }
                        else -> {}
                    }
                    // Parsed from the album metadata. The header icon and title come from its
                    // original content, or "" when that is absent.
                    this.activityMetaData = ActivityMetaData(gson, album.metaData)
                    this.identificationIconUrl =activityMetaData?.originalContent?.fullUrl ?:""
                    this.identificationTitle = activityMetaData?.originalContent?.displayName ?:""
                    // Posts identify their header by their own album id.
                    this.headerIdentificationId = this.albumId

                }
                Type.TopicCategory ->{
                    this.title  =album.title
                }
                Type.TopicPost ->{
                    this.title  =album.title

                }
                Type.CustomList ->{
                    // The metadata is parsed first because the description reads its about text.
                    customListMetadata = CustomListMetaData(gson, album.metaData)
                    this.asCustomList = CustomList(gson, album)
                    this.title = album.title
                    this.description = customListMetadata?.about  ?: ""
                    this.identificationIconUrl = album.coverAsset?.fullURL.orEmpty()
                    // The owner's display name, or "" when absent.
                    this.identificationTitle = album.owner?.display ?:""
                }
                else -> {this.title = album.title
                }
            }
            // Runs after the type branches, so starName, starThumbPhoto and starAlbumId are set
            // before the header identification step reads them.
            parseAudiences(gson, album.audiences)
        }

        // Runs for every album path, including a null or invalid album, and overlays offer data
        // when the offer is valid.
        parseOfferForData(offer, gson)
       // This applies only without an album. Both id and albumId take altazo_album_id so the two
       // stay equal.
       if(album == null){
           val episodeMetaData = EpisodeMetaData(gson,  offer.metaData)
           if(episodeMetaData.isValid){
               this.episodeNumber = episodeMetaData.episode_number
               this.description = episodeMetaData.description
               this.albumId = episodeMetaData.altazo_album_id
               this.id = episodeMetaData.altazo_album_id
           }
       }
        // header identification depends on the content type's position in Type
        when (type.ordinal) {
            // Branches are keyed on each constant's declaration position in Type, so reordering
            // Type changes which content gets which header. This branch uses the cover image and
            // the content's own album id.
            10 ->{
                this.identificationIconUrl = coverImage
                this.headerIdentificationId = this.albumId
            }
            // Uses the star thumbnail and name, with the star's album id.
            3 ->{
                this.identificationIconUrl = starThumbPhoto
                this.identificationTitle = starName
                this.headerIdentificationId = starAlbumId
            }
            // Uses the star thumbnail and album id but keeps whatever identificationTitle was set
            // earlier.
            5, 12 ->{
                this.identificationIconUrl = starThumbPhoto
                this.headerIdentificationId = starAlbumId
            }
            else ->{this.headerIdentificationId = this.albumId }
        }


    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. id is read first and passed to
     * the primary constructor, which takes a new instanceCount, so the restored copy is not equal
     * to the object that was written.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        title = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        contentType = parcel.readString() ?: ""
        coverImage = parcel.readString() ?: ""
        totalCount = parcel.readString() ?: ""
        displayRating = parcel.readString() ?: ""
        isFavorite = parcel.readBoolean()
        shareCount = parcel.readLong()
        rating = parcel.readDouble()
        ratingValue = parcel.readInt()
        ratingCount = parcel.readLong()
        userRating = parcel.readDouble()
        userHasRated = parcel.readBoolean()
        isJoinable = parcel.readBoolean()
        isJoinableMember = parcel.readBoolean()
        isJoinablePrivate = parcel.readBoolean()
        canUserAddJoinable = parcel.readBoolean()
        canUserDeleteJoinable = parcel.readBoolean()
        canUserReadJoinable = parcel.readBoolean()
        canUserWriteJoinable = parcel.readBoolean()
        // A null array becomes an empty list.
        joinableAudienceIds = parcel.createLongArray()?.toList()?:listOf()
        joinableId = parcel.readLong()
        isNew = parcel.readBoolean()
        memberCount = parcel.readInt()
        joinableOwnerId = parcel.readLong()
        // Falls back to an empty User when no owner was written.
        contentOwner = parcel.readParcelable(User::class.java.classLoader)?: User()
        anonymous = parcel.readBoolean()
        identificationTitle = parcel.readString() ?: ""
        identificationIconUrl = parcel.readString() ?: ""

    }

    /**
     * Writes only the fields the parcel constructor reads back, in the same order. originalData,
     * albumId, group lists, offer, quiz, star and live stream data are not carried. A new field
     * has to be added at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(contentType)
        parcel.writeString(coverImage)
        parcel.writeString(totalCount)
        parcel.writeString(displayRating)
        parcel.writeBoolean(isFavorite)
        parcel.writeLong(shareCount)
        parcel.writeDouble(rating)
        parcel.writeInt(ratingValue)
        parcel.writeLong(ratingCount)
        parcel.writeDouble(userRating)
        parcel.writeBoolean(userHasRated)
        parcel.writeBoolean(isJoinable)
        parcel.writeBoolean(isJoinableMember)
        parcel.writeBoolean(isJoinablePrivate)
        parcel.writeBoolean(canUserAddJoinable)
        parcel.writeBoolean(canUserDeleteJoinable)
        parcel.writeBoolean(canUserReadJoinable)
        parcel.writeBoolean(canUserWriteJoinable)
        parcel.writeLongArray(joinableAudienceIds.toLongArray())
        parcel.writeLong(joinableId)
        parcel.writeBoolean(isNew)
        parcel.writeInt(memberCount)
        parcel.writeLong(joinableOwnerId)
        parcel.writeParcelable(contentOwner, flags)
        parcel.writeBoolean(anonymous)
        parcel.writeString(identificationTitle)
        parcel.writeString(identificationIconUrl)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the SDK's shared Gson instance.
     */
    constructor(pack: PackWrapper?, level: GameLevelResponse) : this(
        Altazo.getInstance().gson,
        pack,
        level
    )

    /** Constructor for Content items that represent a quiz.
     *
     * @param level       quiz level
     */
    constructor(gson: Gson, pack: PackWrapper?, level: GameLevelResponse) : this(
        level.gameLevelId
    ) {
        // The raw pack and level are kept on the object and also serialized into originalData.
        this.packResponse = pack?.packResponse
        this.levelResponse = level

        if (packResponse != null) {
            val data = gson.toJson(packResponse)
            originalData.put(ORIGNAL_DATA_TYPE_PACK, data)
        }

        if (levelResponse != null) {
            val data = gson.toJson(levelResponse)
            originalData.put(ORIGNAL_DATA_TYPE_LEVEL, data)
        }

        contentType = Constants.LIST_CONTENT_TYPE_QUIZ
        // Level icon first, then pack icon, then defaultCoverImage.
        coverImage = levelResponse?.icon?.fullURL ?: packResponse?.icon?.fullURL ?: defaultCoverImage
        title = levelResponse?.name ?: ""
        description = levelResponse?.description ?: ""
        // Number of questions as text, or "-1" when the level has no gameObjects count.
        totalCount = levelResponse?.gameObjects?.count?.toString() ?: "-1"

        // The quiz header shows the level owner's display name and profile image.
        identificationTitle = levelResponse?.owner?.display ?: ""
        identificationIconUrl = levelResponse?.owner?.profileImage ?: ""
    }

    constructor(
        pack: PackWrapper?,
        level: GameLevelResponse?,
        gameObject: GameObjectResponse
    ) : this(Altazo.getInstance().gson, pack, level, gameObject)

    /** Constructor for Content items that represent a question.
     *
     * @param level       quiz level
     * @param gameObject  quiz object
     */
    constructor(gson: Gson, pack: PackWrapper?, level: GameLevelResponse?, gameObject: GameObjectResponse) : this(
        gameObject.gameObjectId
    ) {
        this.packResponse = pack?.packResponse
        this.levelResponse = level
        this.objectResponse = gameObject

        // The question wrapper gets the level id, or -1 when there is no level.
        quizQuestion = QuizQuestionWrapper(level?.gameLevelId ?: -1L, gameObject, gson)
        contentType = Constants.LIST_CONTENT_TYPE_QUESTION
        if (packResponse != null) {
            val data = gson.toJson(packResponse)
            originalData.put(ORIGNAL_DATA_TYPE_PACK, data)
        }

        if (levelResponse != null) {
            val data = gson.toJson(levelResponse)
            originalData.put(ORIGNAL_DATA_TYPE_LEVEL, data)
        }

        if (objectResponse != null) {
            val data = gson.toJson(objectResponse)
            originalData.put(ORIGNAL_DATA_TYPE_OBJECT, data)
        }

        // Question image first, then level icon, pack icon and defaultCoverImage.
        coverImage = quizQuestion?.questionImageUrl?:levelResponse?.icon?.fullURL ?: packResponse?.icon?.fullURL ?: defaultCoverImage
        title = quizQuestion?.questionText ?: ""

        val questionsList = level?.gameObjects?.items
        // indexOf finds the question in the level's list by equality. The third item gives "3",
        // while a missing list or an absent question gives -1 + 1, which is "0".
        totalCount = ((questionsList?.indexOf(gameObject) ?: -1) + 1).toString()

        identificationTitle = levelResponse?.owner?.display ?: ""
        identificationIconUrl = levelResponse?.owner?.profileImage ?: ""
    }

    /**
     * Delegates to the album constructor first, so metaData holds the album JSON before the live
     * stream wrapper parses it.
     */
    constructor(liveStreamInfo: LiveStreamInfo, album: AlbumFullResponse?)
            : this(Altazo.getInstance().gson, album) {
        this.liveStreamInfo = liveStreamInfo
        this.liveStreamMetaData = LiveStreamMetaDataWrapper(jsonString = metaData)
    }

    /**
     * id is the offer id while albumId stays -1. contentType is the offer's type, so type becomes
     * Event or Product only when that string matches one of their constants.
     */
    constructor(offer: Offer) : this(offer.offerId) {
        this.offer = offer
        originalData.put(ORIGNAL_DATA_TYPE_OFFER, offer.originalOffer)
        coverImage = offer.primaryImageUrl ?: defaultCoverImage
        title = offer.title
        contentType = offer.offerType

        identificationTitle = offer.title
        identificationIconUrl = offer.primaryImageUrl
    }

    /**
     * id takes externalId and albumId takes the location id, so favoriting, liking and rating use
     * the location id. contentType maps to Type.RetailerLocation, which selects the retailer API
     * types.
     */
    constructor(retailerLocation: RetailerLocation) : this(retailerLocation.externalId) {
        this.retailerLocation = retailerLocation
        this.albumId = retailerLocation.retailerLocationId
        originalData.put(ORIGNAL_DATA_TYPE_RETAILER, retailerLocation.originalRetailer)
        coverImage = retailerLocation.primaryImageUrl ?: defaultCoverImage
        title = retailerLocation.title
        contentType = Constants.LIST_CONTENT_TYPE_RETAILER

        identificationTitle = retailerLocation.title
        identificationIconUrl = retailerLocation.primaryImageUrl

        rating = retailerLocation.rating
        ratingCount = retailerLocation.ratingCount
        userRating = retailerLocation.userRating
        userHasRated = retailerLocation.userHasRated
        ratingValue = retailerLocation.ratingValue
    }


    /**
     * Copies membership, ownership and permission flags from a valid album; a null or invalid
     * album changes nothing. joinableId reads albumId, so albumId must already be set.
     */
    private fun parseJoinableValues(album: AlbumFullResponse?) {
        album?.let { fullAlbum ->
            if (fullAlbum.isValid()) {
                joinableId = albumId
                joinableOwnerId = fullAlbum.owner.accountId
                isJoinableAdmin = fullAlbum.isAlbumAdmin
                isJoinableMember = fullAlbum.isAlbumMember
                isJoinableOwner =
                    fullAlbum.owner.accountId != null && fullAlbum.owner.accountId == AccountHelp.accountIdSafe()
                isJoinablePrivate = !fullAlbum.publicPermissions.canWrite()
                canUserAddJoinable = fullAlbum.userPermissions.canAdd()
                canUserDeleteJoinable = fullAlbum.userPermissions.canDelete()
                canUserReadJoinable = fullAlbum.userPermissions.canRead()
                canUserWriteJoinable = fullAlbum.userPermissions.canWrite()
                joinState = JoinState.getJoinState(fullAlbum)
                // The album's user count doubles as the member count.
                memberCount = fullAlbum.userCount
                joinableAudienceIds = fullAlbum.audiences.map { it.id }

            }
        }

    }

    /**
     * Overlays data from a valid offer onto what the album produced and stores the offer JSON
     * under the album_offer key. An invalid offer changes nothing.
     */
    private fun parseOfferForData(offer: OfferResponse, gson: Gson){
        // We need to repurpose this content to now be using the
        // offer data
        if (offer.isValid) {

            originalData[ORIGNAL_DATA_TYPE_ALBUM_OFFER] = gson.toJson(offer)
            linkedId = offer.offerId
            producer = offer.retailerName
            title = offer.offerName
            aboutTitle = offer.offerName ?: ""

            videoUrl = offer.image ?: ""

           when (type) {
              Type.Episode -> {
                  // Only episodes take the offer's image1 as cover and its details as summary.
                  coverImage = offer.image1 ?: ""
                  summary = offer.details ?: ""
              }
              else -> {

              }
            }

            // Cleared so that only the offer's series audiences can set it; it is then copied to
            // seasonName.
            seriesTitle = ""
            if(!offer.details.isNullOrEmpty()) {
                description = offer.details
            }

            parseAudiences(gson, offer.offerAudiences)

            seasonName = seriesTitle

            // Tries the retailer metadata only when no producer photo is set yet. Any exception
            // inside runCatching leaves producerPhoto as it was.
            if (producerPhoto.isEmpty()) {
                var metaData: EpisodeStarMetaData? = null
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

    /**
     * Audiences are scanned in list order and matched by prefix of audienceType, so a later series
     * or star audience overwrites an earlier one. Brand, charities and category audiences match a
     * branch that does nothing, and all other audiences match no branch.
     */
    fun parseAudiences(gson: Gson, audiences: List<AudienceResponse>) {
        audiences.forEach {
            when {
                it.audienceType.startsWith("series") -> {
                    seriesTitle = it.name
                }
                it.audienceType.startsWith("star") -> {
                    starName = it.name
                    val data = EpisodeStarMetaData(gson, it.metaData)
                    // Star photos and album id change only when the star metadata is valid, while
                    // starName is set in every case.
                    if (data.isValid) {
                        starThumbPhoto = data.thumb_photo
                        starCoverPhoto = data.cover_photo
                        starAlbumId = data.altazo_album_id
                    }
                }
                it.audienceType.startsWith("brand") ||
                        it.audienceType.startsWith("charities") ||
                        it.audienceType.startsWith("category") -> {

                }
            }
        }
    }

    fun getIsister(): Boolean {return false}

    /**
     * Serializes obj with a new Gson and returns true when no stored value in originalData equals
     * that JSON, so an empty map gives true. After saveChangedFieldData(x) it returns false for x
     * as long as x serializes to the same JSON.
     */
    fun hashChangedFromInsert(obj: Any?) : Boolean{ return originalData.values.none { dataOfFields ->
        dataOfFields == Gson().toJson(obj)
    } }
    /**
     * Keys the JSON by the object's generic class string, so a later object of the same class
     * replaces the earlier one. A null obj is stored under "".
     */
    fun saveChangedFieldData(obj: Any?) {
        originalData.put(obj?.javaClass?.toGenericString()?: "", Gson().toJson(obj))
    }

    /**
     * Maps the type to a fixed number: Episode 3, Group 2, Team 1, and every other type 0.
     */
    fun fetchLevel() : Int {
        return when(type) {
            Type.Episode -> 3
            Type.Team -> 1
            Type.Group -> 2
            else -> 0 }
    }

    /**
     * Replaces the stored album JSON and returns this for chaining.
     */
    fun setOriginalData(dataString: String): Content {
        originalData.put(ORIGNAL_DATA_TYPE_ALBUM, dataString)
        return this
    }
    /**
     * The lookup falls back to the "" key when no album JSON is stored. It then returns null,
     * because Gson returns null for a null string, unless saveChangedFieldData(null) stored
     * something under "".
     */
    fun getOriginalDataAlbum() : AlbumFullResponse? {
      return Gson().fromJson(originalData[originalData.keys.firstOrNull{it == ORIGNAL_DATA_TYPE_ALBUM}?:""], AlbumFullResponse::class.java)
    }

    /**
     * Returns the header identification id, which is the album id for most types and the star
     * album id for some.
     */
    fun getAltazoAlbumId(): Long {return this.headerIdentificationId  }

    /**
     * Overrides the header id and title and returns this as IProducerInfo for chaining.
     */
    fun setInstructorIdentification(id : Long, name: String): IProducerInfo {
        this.headerIdentificationId  = id
        this.identificationTitle = name
        return this
    }

    // This is only filled in for Type.Episode, for example "Season 2 Episode 5 of 10". Every
    // other type gets an empty string.
    fun getEpisodeNumberString () : String{
        if(type == Type.Episode){
            return "Season ${currentSeason} Episode ${episodeNumber} of ${totalCount}"
        }
        return ""
    }

    // watch authentication url stuff
    private var isRegularSubscriber : Boolean= false
    private var  watchSubscriptionId : String = ""
    private var  watchCJtoc : String =""
    private var  watchUserId : String  = ""
    private var watchAltazoUserId : String =""

    /**
     * Returns this for chaining.
     */
    fun setNotRegularSubscriber() : Content {
        isRegularSubscriber = false
        return this
    }
    // For Type.Episode, a regular subscriber gets the full query string and anyone else gets
    // "guest=true". Every other type gets null.
    fun getWatchToken() : String? {
        if (type == Type.Episode) {
            if (isRegularSubscriber){
                return "zype_subscription_id=${watchSubscriptionId}&" +
                        "cj_toc=${watchCJtoc}&source=regular&zype_user_id=${watchUserId}&altazo_user_id=${watchAltazoUserId}&platform=mobile"
            } else {
                return "guest=true"
            }
        }
        return null
    }

    /**
     * The worker's call runs first. Only a true result sets isFavorite and adds 1 to
     * favoriteCount; a false result leaves the state untouched and is returned as is.
     */
    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performFavoriteOn(this)
        if (result) {
            this.isFavorite = true
            this.favoriteCount += 1
        }
        return result
    }

    /**
     * On success clears isFavorite and subtracts 1 from favoriteCount.
     */
    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performUnFavoriteOn(this)
        if (result) {
            this.isFavorite = false
            this.favoriteCount -= 1
        }
        return result
    }

    override val favoritableId: Long
        get() = albumId

    /**
     * Events and products are favorited as offers and retailer locations as retailer locations;
     * every other type is favorited as an album.
     */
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

    /**
     * Like and unlike change isLiked and likeCount by one only after the worker returns true.
     */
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

    /**
     * The pending choice is in ratingValue when this is called, and on success it moves into
     * userRating. For example, ratingValue 4 gives userRating 4.0 and leaves ratingValue at -1.
     */
    override suspend fun performRating(worksOnRateable: IWorksOnRateable): Boolean {
        val result = worksOnRateable.performRating(this)
        if (result == true) {
            userRating = ratingValue.toDouble()
            ratingValue = -1
        }
        return result
    }

    override val likableId: Long
        get() = albumId

    /**
     * Retailer locations are liked under ClassNameApiMap.RETAILER, whereas ratableType uses
     * RETAILER_LOCATION.
     */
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

    /**
     * commentCount grows by one only when the worker succeeds.
     */
    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable): Boolean {
        val result = worksOnCommentable.performCommentOn(this)
        if (result) {
            this.commentCount += 1
        }
        return result
    }

    /**
     * Returns producerPhoto.
     */
    val headerUrl: String?
        get () = producerPhoto

    /**
     * A null or empty link counts as failure and leaves shareCount unchanged. The link is returned
     * either way.
     */
    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String? {
        val shareLink = worksOnShareable.performShareOn(this)
        if (!shareLink.isNullOrEmpty()) {
            shareCount++
        }
        return shareLink
    }

    /**
     * On success, a pending request sets joinState to Pending only, while a direct join sets
     * Joined and membership. A failed call changes nothing.
     */
    override suspend fun performJoinJoinable(
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        audienceId: Long?,
        audienceOperator: AudienceOperator,
        otherId: Long?,
        location: Location?,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean {
        val finishedJoin =
            worksOnJoinable.performJoinGroup(
                accountIds = accountIds,
                isAdmin = isAdmin,
                pending = pending,
                joinable = this,
                audienceId = audienceId,
                audienceOperator = audienceOperator,
                otherId = otherId,
                location = location
            )
        if (finishedJoin) {
            if (pending) {
                joinState = JoinState.Pending
            } else {
                joinState = JoinState.Joined
                isJoinableMember = true
            }
        }
        return finishedJoin
    }

    override suspend fun performLeaveJoinable(
        accountId: Long,
        audienceId: Long?,
        otherId: Long?,
        worksOnJoinable: IWorksOnJoinable,
        location: Location?
    ): Boolean {
        // Success resets joinState to Unjoined and clears membership.
        val outcome = worksOnJoinable.performLeaveGroup(accountId, this, audienceId, otherId, location)
        if (outcome) {
            joinState = JoinState.Unjoined
            isJoinableMember = false
        }
        return outcome
    }

    // Admin actions
    override suspend fun performAcceptPending(
        accountId: Long,
        audienceId: Long?,
        audienceOperator: AudienceOperator,
        otherId: Long?,
        location: Location?,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean {
        // On success this object becomes Joined and a member.
        val admitted = worksOnJoinable.performAcceptPending(accountIds = listOf(accountId), joinable = this, audienceId = audienceId, audienceOperator = audienceOperator, otherId = otherId, location = location)
        if (admitted) {
            joinState = JoinState.Joined
            isJoinableMember = true
        }
        return admitted
    }

    override suspend fun performRejectPending(
        accountId: Long,
        audienceId: Long?,
        audienceOperator: AudienceOperator,
        otherId: Long?,
        worksOnJoinable: IWorksOnJoinable,
        location: Location?
    ): Boolean {
        // On success this object becomes Unjoined and loses its member and admin flags.
        val rejected = worksOnJoinable.performRejectPending(accountIds = listOf(accountId), joinable = this, audienceId = audienceId, audienceOperator = audienceOperator, otherId = otherId, location = location)
        if (rejected) {
            joinState = JoinState.Unjoined
            isJoinableMember = false
            isJoinableAdmin = false
        }
        return rejected
    }

    override val shareId: Long
        get() = albumId

    /**
     * Each Type supplies its own share representation.
     */
    override val shareType: String
        get() = type.shareRepresentation

    override val shareSlug: String
        get() = contentSlug

    /**
     * Uses the enum constant names as strings, with the same choices as likableType.
     */
    override val flagableType: String
        get() = when (this.type) {
            Type.Event, Type.Product -> ClassNameApiMap.OFFER.name
            Type.RetailerLocation -> ClassNameApiMap.RETAILER.name
            else -> ClassNameApiMap.ALBUM.name
        }

    /**
     * Returns id, which is never null since id is a non-null Long.
     */
    val isJoinableContentWithId: Long?
        get() = id

    /**
     * Series, episode and season cells use the standard card width; every other type uses the
     * category width.
     */
    val cellWidth: Dp get() {
        return when(this.type) {
            Type.Series, Type.Episode, Type.Seasons -> Constants.CARD_CELL_WIDTH
            else -> { Constants.CARD_CELL_WIDTH_CATEGORY }
        }
    }

    /**
     * News content is invalid without newsMetaData; for every other case validity is the
     * ISourceableContent default.
     */
    override fun isValid(): Boolean =
        when {
            this.type == Type.News -> {
                if (this.newsMetaData == null) false
                else super<ISourceableContent>.isValid()
            }
            else -> super<ISourceableContent>.isValid()
        }

    val coverImageSafe: String get() {
        // This returns defaultCoverImage only when coverImage is empty.
        return coverImage.ifEmpty { defaultCoverImage }
    }

    fun generateSharedAnalytics(section: Section) {
        // Passes this object's type, title, id, slug and contentType to the companion helper.
        Content.generateSharedAnalytics(section, type, title, id, contentSlug, contentType)
    }

    fun generateWatchedAnalytics(section: Section) {
        Content.generateWatchedAnalytics(section, type, title, id, contentSlug, contentType)
    }

    fun generateLikedAnalytics(section: Section) {
        Content.generateLikedAnalytics(section, type, title, id, contentSlug, contentType)
    }

    fun generateUnlikedAnalytics(section: Section) {
        Content.generateUnlikedAnalytics(section, type, title, id, contentSlug, contentType)
    }

    fun generateFavoritedAnalytics(section: Section) {
        Content.generateFavoritedAnalytics(section, type, title, id, contentSlug, contentType)
    }

    fun generateUnfavoritedAnalytics(section: Section) {
        // CREATOR is the companion's name, so CREATOR.x and Content.x call the same helpers.
        CREATOR.generateUnfavoritedAnalytics(
            section,
            type,
            title,
            id,
            contentSlug,
            contentType
        )
    }

    fun generateViewedAnalytics(section: Section) {
        // The viewed and clicked helpers take title, id and type in that order, unlike the other
        // helpers.
        CREATOR.generateViewedAnalytics(section, title, id, type, contentSlug, contentType)
    }

    fun generateClickedAnalytics(section: Section) {
        CREATOR.generateClickedAnalytics(
            section,
            title,
            id,
            type,
            contentSlug,
            contentType
        )
    }

    override fun timeAgo(context: Context): String {
        // Relative time computed from timestamp by TimeHelp.
        return TimeHelp.getTimeAgo(context, timestamp)
    }

    override val isTimestampValid: Boolean
        get() = timestamp > 0L

    /**
     * Timestamp of a news item: the metadata timestamp, or the stored timestamp field for an
     * unpublished entry whose metadata timestamp is empty.
     */
    val time: Long
        get() {
            val meta_data_2 = newsMetaData ?: NewsMetaData()
            // Without newsMetaData, the default NewsMetaData has is_published true and an empty
            // timestamp, so this return is skipped, parsing "" fails and time is 0. An unpublished
            // entry with an empty timestamp returns the stored timestamp instead.
            if (!meta_data_2.is_published && (meta_data_2.timestamp == "")) return timestamp

            return try {
                val pattern = "yyyy-MM-dd HH:mm:ss.SSSSSSZ"
                // The formatter reads the six fraction digits as a fraction of a second.
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // The parsed time is converted to epoch milliseconds.
                OffsetDateTime.parse(meta_data_2.timestamp, formatter).toInstant().toEpochMilli()
            } catch (e: Exception) {
                // Any parse failure gives 0.
                0L
            }
        }

    /**
     * Field names match the JSON keys Gson reads. isValid checks only that one id string is
     * non-blank.
     */
    data class ContentMetaData(
        val zobject: String="",
        val title: String="",
        val friendly_title: String="",
        val description: String="",
        val zype_id: String="",
        val thumb_photo: String="",
        val cover_photo: String="",
        val altazo_category_id: Long=0,
        val altazo_audience_id: Long=0,
        val altazo_album_id: Long=0,
        val altazo_offer_id: Long=0,
        val altazo_offer_location_id: Long=0,
        val total_episodes: Int=0,
        val episode_number: Int=0,
        val order_category: Int?=null,
        val external_link: String?=null,
        val series_id: String="",
        val genres: List<Genre> = listOf(),
        val stars: List<Stars> = listOf(),
        val videos: List<Video> = listOf()
    ) {
        // Falls back to default metadata when the JSON cannot be parsed, then copies the parsed
        // metadata, falling back to empty values and -1 ids/counts when absent
        constructor(
            gson: Gson,
            jsonString: String?,
            parsed: ContentMetaData? = try {
                // A null jsonString makes Gson return null, so every copied id and count becomes
                // -1. A parse exception instead yields ContentMetaData() and so 0. For example, a
                // null string gives total_episodes -1, while a malformed one gives 0.
                gson.fromJson(jsonString, ContentMetaData::class.java)
            } catch (e: Throwable) {
                // Any Throwable from parsing, not only malformed JSON, gives all-default metadata:
                // empty strings, 0 for ids and counts, empty lists, and null order_category and
                // external_link.
                ContentMetaData()
            }
        ) : this(
            zobject= parsed?.zobject ?: "",
            title= parsed?.title ?: "",
            friendly_title= parsed?.friendly_title ?: "",
            description= parsed?.description ?: "",
            zype_id= parsed?.zype_id ?: "",
            thumb_photo= parsed?.thumb_photo ?: "",
            cover_photo= parsed?.cover_photo ?: "",
            altazo_category_id= parsed?.altazo_category_id ?: -1,
            altazo_audience_id= parsed?.altazo_audience_id ?: -1,
            altazo_album_id= parsed?.altazo_album_id ?: -1,
            altazo_offer_id= parsed?.altazo_offer_id ?: -1,
            altazo_offer_location_id= parsed?.altazo_offer_location_id ?: -1,
            total_episodes= parsed?.total_episodes ?: -1,
            episode_number= parsed?.episode_number ?: -1,
            order_category= parsed?.order_category,
            external_link= parsed?.external_link,
            series_id= parsed?.series_id ?: "",
            genres= parsed?.genres ?: listOf(),
            stars= parsed?.stars ?: listOf(),
            videos= parsed?.videos ?: listOf()
        )

        fun isValid(): Boolean {
            return zype_id.isNotBlank()
        }
    }

    /**
     * Both offsets default to 0.
     */
    data class ImageOffset(val x: Int = 0, val y: Int = 0)

    /**
     * The primary constructor's defaults apply to NewsMetaData() and to fields the secondary
     * constructor cannot read; order defaults to Integer.MAX_VALUE.
     */
    data class NewsMetaData(
        val order: Int = Integer.MAX_VALUE,
        val price: Int = 0,
        val rating: Float = 0f,
        val timestamp: String = "",
        val is_published: Boolean = true,
        val is_dark: Boolean = false,
        val has_comments: Boolean = false,
        val imageOffset: ImageOffset = ImageOffset(),
        val is_used_to_published: Boolean = false,
        val total_comments: Int = 0,
        val total_contents: Int = 0,
        val total_likes: Int = 0,
        val access_filter_operator: AudienceOperator = AudienceOperator.AND,
        val access_locked: Boolean = false,
        val access_tag_ids: List<Long> = listOf(),
        val visibility_filter_operator: AudienceOperator = AudienceOperator.AND,
        val visibility_show: Boolean = false,
        val visibility_tag_ids: List<Long> = listOf(),
        val image_vrad: String = "0.000",
        val image_height: Int = 0,
        val image_width: Int = 0,
        val cta_id: Long = -1L,
        val assetsOrder: String = "",
        val albumTypeId: Long = -1L,
        val achievementId: Long = -1L,
        val rankType: String = "",
        val badgeTags: List<String> = listOf(),
        val albumRankType: String = "",
        val leaderboardViewedRankType: String = "",
        val leaderboardCompletedRankType: String = "",
        val likingAlbumTypeId: Long = -1L,
        val sharingAlbumTypeId: Long = -1L,
        val followingAlbumTypeId: Long = -1L,
        val commentingAlbumTypeId: Long = -1L,
        val completedAlbumTypeId: Long = -1L,
        val tournamentViewedRankType: String = "",
        val tournamentCompletedRankType: String = "",
        val assetIds: String = "",
        val hide_header: Boolean = false,
        val similarTournamentIds: List<Long> = listOf(),
        val albumAudienceId: Long = -1L,
        val cta_linkto: LinkTo = LinkTo(),
        val verified: Boolean = false,
        val subjects: List<NewsSubject?>? = null,

        val link: String? = null
    ) {

        // Parses the JSON (defaults on failure) and copies the values, replacing missing ones with defaults.
        constructor(
            gson: Gson,
            jsonString: String?,
            parsed: NewsMetaData? = try {
                // When parsed is null, is_published becomes false and image_vrad becomes "",
                // unlike the primary defaults of true and "0.000". A parse exception instead gives
                // NewsMetaData() with the primary defaults.
                gson.fromJson(jsonString, NewsMetaData::class.java)
            } catch (e: Throwable) {
                NewsMetaData()
            }
        ) : this(
            order = parsed?.order ?: Integer.MAX_VALUE,
            price = parsed?.price ?: 0,
            rating = parsed?.rating ?: 0f,
            timestamp = parsed?.timestamp ?: "",
            is_published =  parsed?.is_published ?: false,
            is_dark =  parsed?.is_dark ?: false,
            has_comments = parsed?.has_comments ?: false,
            imageOffset = parsed?.imageOffset ?: ImageOffset(),
            is_used_to_published = parsed?.is_used_to_published ?: false,
            total_comments = parsed?.total_comments ?: 0,
            total_contents = parsed?.total_contents ?: 0,
            total_likes = parsed?.total_likes ?: 0,
            access_filter_operator = parsed?.access_filter_operator ?: AudienceOperator.AND,
            access_locked = parsed?.access_locked ?: false,
            access_tag_ids = parsed?.access_tag_ids ?: listOf(),
            visibility_filter_operator = parsed?.visibility_filter_operator ?: AudienceOperator.AND,
            visibility_show = parsed?.visibility_show ?: false,
            visibility_tag_ids = parsed?.visibility_tag_ids ?: listOf(),
            image_vrad = parsed?.image_vrad ?: "",
            image_height = parsed?.image_height ?: 0,
            image_width = parsed?.image_width ?: 0,
            cta_id = parsed?.cta_id ?: -1L,
            assetsOrder = parsed?.assetsOrder ?: "",
            albumTypeId = parsed?.albumTypeId ?: -1L,
            achievementId = parsed?.achievementId ?: -1L,
            rankType = parsed?.rankType ?: "",
            badgeTags = parsed?.badgeTags ?: listOf(),
            albumRankType = parsed?.albumRankType ?: "",
            leaderboardViewedRankType = parsed?.leaderboardViewedRankType ?: "",
            leaderboardCompletedRankType = parsed?.leaderboardCompletedRankType ?: "",
            likingAlbumTypeId = parsed?.likingAlbumTypeId ?: -1L,
            sharingAlbumTypeId = parsed?.sharingAlbumTypeId ?: -1L,
            followingAlbumTypeId = parsed?.followingAlbumTypeId ?: -1L,
            commentingAlbumTypeId = parsed?.commentingAlbumTypeId ?: -1L,
            completedAlbumTypeId = parsed?.completedAlbumTypeId ?: -1L,
            tournamentViewedRankType = parsed?.tournamentViewedRankType ?: "",
            tournamentCompletedRankType = parsed?.tournamentCompletedRankType ?: "",
            assetIds = parsed?.assetIds ?: "",
            hide_header = parsed?.hide_header ?: false,
            similarTournamentIds  = parsed?.similarTournamentIds ?: listOf(),
            albumAudienceId = parsed?.albumAudienceId ?: -1L,
            cta_linkto = parsed?.cta_linkto ?: LinkTo(),
            verified = parsed?.verified ?: false,
            subjects = parsed?.subjects,
            link = parsed?.link
        )

        // Timestamp in milliseconds, 0 when no timestamp is set.
        val timestamp_2: Long
            get() {
                // A null or blank timestamp gives 0; otherwise the string must match the pattern
                // exactly.
                if (timestamp.isNullOrBlank()) return 0L
                // Unlike time, a malformed timestamp is not caught here, so a
                // DateTimeParseException reaches the caller. The six fraction digits are read as
                // a fraction of a second.
                return OffsetDateTime.parse(timestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSZ"))
                    .toInstant().toEpochMilli()
            }
    }

    data class NewsSubject(
        val name: String
    )

    /**
     * Naming the companion CREATOR exposes it as the static Content.CREATOR field, which Android's
     * Parcelable machinery looks up by that exact name. Besides that, it holds the originalData
     * keys and the analytics helpers.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Counting starts at Long.MIN_VALUE so the full Long range is used before wrapping. The
         * first Content built without an explicit value gets Long.MIN_VALUE, the next
         * Long.MIN_VALUE + 1, and so on. Its value serves only as a distinguishing tag, not as a
         * count of live objects.
         */
        private var instanceCount = Long.MIN_VALUE
        /**
         * Keys of originalData; each constructor stores its source under the matching key.
         */
        const val ORIGNAL_DATA_TYPE_ALBUM = "album"
        const val ORIGNAL_DATA_TYPE_ALBUM_OFFER = "album_offer"
        const val ORIGNAL_DATA_TYPE_PACK = "pack"
        const val ORIGNAL_DATA_TYPE_LEVEL = "level"
        const val ORIGNAL_DATA_TYPE_OBJECT = "object"
        const val ORIGNAL_DATA_TYPE_OFFER = "offer"
        const val ORIGNAL_DATA_TYPE_RETAILER = "retailer"

        /**
         * Delegates to the parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * An array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }

        // Reads the offer linked to an album, or returns an empty offer when there is none
        private fun extractOffer(gson: Gson, album: AlbumFullResponse?): OfferResponse {
            // Parses only when linkedObjectType equals OFFER_LOCATION's name. Other links, a null
            // album and a parse failure, which is logged, all return a default OfferResponse.
            var response = OfferResponse()
            if (album != null) {
                val linkedObjectResponse = album.linkedObjectResponse
                val linkedObjectType = album.linkedObjectType
                try {
                    if (linkedObjectType == ClassNameApiMap.OFFER_LOCATION.name) {
                        response = gson.fromJson(linkedObjectResponse, OfferResponse::class.java)
                    }
                } catch (e: Throwable) {
                    LogCat.e("javaClass", "Filed to parse linkedObject", e)
                }
            }
            return response
        }

        // Maps a list content type to its analytics type; unknown post subtypes count as posts
        fun getTypeFromContentType(contentType: String): Type {
            // Exact constants are checked first. Only after that does a string starting with the
            // post constant map to Post, and anything else maps to Undefined.
            return when (contentType) {
                Constants.LIST_CONTENT_TYPE_HOME -> Type.Home
                Constants.LIST_CONTENT_TYPE_FEATURED -> Type.Featured
                Constants.LIST_CONTENT_TYPE_EPISODES -> Type.Episode
                Constants.LIST_CONTENT_TYPE_SERIES -> Type.Series
                Constants.LIST_CONTENT_TYPE_SEASONS -> Type.Seasons
                Constants.LIST_CONTENT_TYPE_CHARITIES -> Type.Charity
                Constants.LIST_CONTENT_TYPE_BRANDS -> Type.Brand
                Constants.LIST_CONTENT_TYPE_CATEGORY -> Type.Category
                Constants.LIST_CONTENT_TYPE_STARS -> Type.Star
                Constants.LIST_CONTENT_TYPE_GROUPS -> Type.Group
                Constants.LIST_CONTENT_TYPE_POST -> Type.Post
                Constants.LIST_CONTENT_TYPE_CUSTOM_LIST -> Type.CustomList
                Constants.LIST_CONTENT_TYPE_NEWS -> Type.News
                Constants.LIST_CONTENT_TYPE_QUIZ -> Type.Quiz
                Constants.LIST_CONTENT_TYPE_QUESTION -> Type.Question
                Constants.LIST_CONTENT_TYPE_ACTIVITY,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST_WILDCARD,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_WILDCARD,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_WILDCARD_TEXTPOST_WILDCARD,
                Constants.LIST_CONTENT_TYPE_FEED -> Type.Activity
                Constants.LIST_CONTENT_TYPE_PROFILE -> Type.Profile
                Constants.LIST_CONTENT_TYPE_BROWSE -> Type.Browse
                Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY -> Type.TopicCategory
                Constants.LIST_CONTENT_TYPE_TOPIC -> Type.Topic
                Constants.LIST_CONTENT_TYPE_TOPIC_POST -> Type.TopicPost
                Constants.LIST_CONTENT_TYPE_BADGE -> Type.Badge
                Constants.LIST_CONTENT_TYPE_EVENT,
                Constants.LIST_CONTENT_TYPE_EVENTS -> Type.Event
                Constants.LIST_CONTENT_TYPE_PRODUCT,
                Constants.LIST_CONTENT_TYPE_PRODUCTS -> Type.Product
                Constants.LIST_CONTENT_TYPE_MEDIA,
                Constants.LIST_CONTENT_TYPE_MEDIAS -> Type.Media
                Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION -> Type.RetailerLocation
                // Both retailer constants map to RetailerLocation.
                Constants.LIST_CONTENT_TYPE_RETAILER -> Type.RetailerLocation
                Constants.LIST_CONTENT_TYPE_INSTRUCTOR,
                Constants.LIST_CONTENT_TYPE_INSTRUCTORS -> Type.Instructor
                Constants.LIST_CONTENT_TYPE_INFLUENCER,
                Constants.LIST_CONTENT_TYPE_INFLUENCERS -> Type.Influencer
                Constants.LIST_CONTENT_TYPE_TEAM,
                Constants.LIST_CONTENT_TYPE_TEAMS -> Type.Team
                else -> if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) Type.Post
                else Type.Undefined
            }
        }

        /**
         * Sends two events, one with no items and one with the title as its only item, both
         * aggregated as Shared.
         */
        fun generateSharedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String ) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Shared, type = type),
                aggregate = Aggregate.Shared,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Shared, type= type, items =  listOf(title)),
                aggregate = Aggregate.Shared,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        /**
         * Sends a single event carrying the title, aggregated as Clicked.
         */
        fun generateWatchedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Watched, type = type, items = listOf(title)),
                aggregate = Aggregate.Clicked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        /**
         * Sends two events, one without and one with the title, both aggregated as Liked.
         */
        fun generateLikedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Liked, type = type),
                aggregate = Aggregate.Liked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Liked, type= type, items =  listOf(title)),
                aggregate = Aggregate.Liked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        fun generateUnlikedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Unliked, type = type),
                aggregate = Aggregate.Unliked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Unliked, type= type, items =  listOf(title)),
                aggregate = Aggregate.Unliked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        fun generateFavoritedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Favorited, type = type),
                aggregate = Aggregate.Favorited,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Favorited, type= type, items =  listOf(title)),
                aggregate = Aggregate.Favorited,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        fun generateUnfavoritedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Unfavorited, type = type),
                aggregate = Aggregate.Unfavorited,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Unfavorited, type= type, items =  listOf(title)),
                aggregate = Aggregate.Unfavorited,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        /**
         * Viewed events are aggregated as Clicked.
         */
        fun generateViewedAnalytics(section: Section, title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Viewed, type = type),
                aggregate = Aggregate.Clicked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Viewed, type= type, items =  listOf(title)),
                aggregate = Aggregate.Clicked,
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }

        /**
         * Neither event is given an aggregate.
         */
        fun generateClickedAnalytics(section: Section, title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Clicked, type = type),
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Clicked, type= type, items =  listOf(title)),
                customMessage = contentSlug,
                customId = contentId,
                customType = contentType
            )
        }
    }
}
