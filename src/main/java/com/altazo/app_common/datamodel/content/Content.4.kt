package com.altazo.app_common.datamodel.content

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.general.Constants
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
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.PackResponse

class Content(
    @PrimaryKey
    override var id: Long = 0,
    override var timestamp: Long = 0
) : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable,
    IJoinable, IFlagable, IGroup, IProducerInfo, Parcelable, ISourceableContent, ICardCellHeaderIdentification,
    ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream{

    var title = ""
    var description = ""

    override var contentType = ""
    /**
     * Maps one of the ORIGNAL_DATA_TYPE_* keys to the source data, serialized as JSON for quiz
     * items. A later put with the same key replaces the earlier value. The map is not parceled.
     */
    private val originalData: MutableMap<String, String> = mutableMapOf()
    var albumId: Long = 0

    /** Cover image for the object. Falls back to [defaultCoverImage] when no image can be found.
     * */
    var coverImage: String? = ""

    var displayRating: String = ""

    /**For quiz content holds the number of questions, for question content the 1-based position of the question in its quiz*/
    var totalCount: String = ""

    override var contentOwner: User = User()
    override var isFavorite: Boolean = false
    override var shareCount: Long = 0

    // ------------------------------------
    // Interface Variables
    // ------------------------------------

    // ~~~ IRateable ~~~
    override var rating = 0.0
    override var ratingValue = 0
    override var ratingCount: Long = 0
    override var userRating = 0.0
    override var userHasRated: Boolean = false

    override var isJoinable = false
    override var isJoinableMember = false
    override var isJoinableAdmin = false
    override var isJoinableOwner = false
    override var isJoinablePrivate = false
    override var canUserAddJoinable = false
    override var canUserDeleteJoinable = false
    override var canUserReadJoinable = false
    override var canUserWriteJoinable = false
    override var joinableAudienceIds: List<Long> = listOf()
    /**
     * Stays -1 until parseJoinableValues fills it from a valid album.
     */
    override var joinableId: Long = -1
    override var joinState: JoinState = JoinState.Invalid
    override var isNew: Boolean = false
    override var memberCount: Int = 0
    override var joinableOwnerId: Long = -1
    override var anonymous: Boolean = false
    var originItem : FeedListItem? = null
    var packResponse: PackResponse? = null
    var levelResponse: GameLevelResponse? = null
    var objectResponse: GameObjectResponse? = null
    var quizQuestion: QuizQuestionWrapper? = QuizQuestionWrapper()
    var defaultCoverImage: String? = null
    override var identificationTitle : String = ""
    override var identificationIconUrl : String? = ""

    /**
     * Field order here must match writeToParcel exactly, since Parcel values carry no names. Add
     * or remove a field in both places at the same position. timestamp, albumId, isJoinableAdmin,
     * isJoinableOwner, joinState, originalData, the response objects, offer, retailerLocation and
     * the live stream state are not parceled, so a recreated instance holds their defaults. For
     * example, dateCreated reads 0.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        contentType = parcel.readString() ?: ""
        coverImage = parcel.readString()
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
        // writeToParcel always writes a non-null array, so the empty-list fallback only covers a
        // null array in the parcel.
        joinableAudienceIds = parcel.createLongArray()?.toList()?:listOf()
        joinableId = parcel.readLong()
        isNew = parcel.readBoolean()
        memberCount = parcel.readInt()
        joinableOwnerId = parcel.readLong()
        contentOwner = parcel.readParcelable(User::class.java.classLoader)?: User()
        originItem = parcel.readParcelable(FeedListItem::class.java.classLoader)
        anonymous = parcel.readBoolean()
        identificationTitle = parcel.readString() ?: ""
        // A null icon URL written by writeToParcel comes back as "", while coverImage keeps null.
        identificationIconUrl = parcel.readString() ?: ""

    }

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
        parcel.writeParcelable(originItem , flags)
        parcel.writeBoolean(anonymous)
        parcel.writeString(identificationTitle)
        parcel.writeString(identificationIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it also acts as the Parcelable creator. Besides that, it holds the
     * originalData keys.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }

        private const val ORIGNAL_DATA_TYPE_PACK = "Pack"
        private const val ORIGNAL_DATA_TYPE_LEVEL = "Level"
        private const val ORIGNAL_DATA_TYPE_OBJECT = "Object"
        private const val ORIGNAL_DATA_TYPE_OFFER = "Offer"
        private const val ORIGNAL_DATA_TYPE_RETAILER = "Retailer"
    }

    // -------------------------------------------
    // Variables
    // --------------------------------------------

    /**Set to true when a comment is successfully updated, so that the comment count can be updated as well */
    var commentUpdateRecentlyOccurred: Boolean? = null

    // -------------------------------------------
    // Constructors
    // --------------------------------------------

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
        coverImage = levelResponse?.icon?.fullURL ?: packResponse?.icon?.fullURL ?: defaultCoverImage
        title = levelResponse?.name ?: ""
        description = levelResponse?.description ?: ""
        // Holds the number of questions in the level, or "-1" when the level has no gameObjects.
        totalCount = levelResponse?.gameObjects?.count?.toString() ?: "-1"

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

        // A question without a level is tagged with level id -1.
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

        // Image priority is question image, then level icon, then pack icon, then
        // defaultCoverImage.
        coverImage = quizQuestion?.questionImageUrl?:levelResponse?.icon?.fullURL ?: packResponse?.icon?.fullURL ?: defaultCoverImage
        title = quizQuestion?.questionText ?: ""

        val questionsList = level?.gameObjects?.items
        // indexOf gives -1 when the question is not found in the level or there is no list, which
        // makes totalCount "0". The third question (index 2) gives "3". Finding gameObject depends
        // on how GameObjectResponse compares for equality.
        totalCount = ((questionsList?.indexOf(gameObject) ?: -1) + 1).toString()

        identificationTitle = levelResponse?.owner?.display ?: ""
        identificationIconUrl = levelResponse?.owner?.profileImage ?: ""
    }

    // --------------------------------
    // LIVE STREAM INTERFACE
    // ---------------------------------
    override var liveStreamMetaData: LiveStreamMetaDataWrapper = LiveStreamMetaDataWrapper()
    override var liveStreamInfo: LiveStreamInfo = LiveStreamInfo()
    override val liveStreamVideoId: String
        get() = streamingMetaData().liveBroadcast.id
    override val liveStreamOwnerId: Long
        get() = contentOwner.id
    override val isLiveStreamMember: Boolean
        get() = isJoinableMember
    override val dateCreated: Long
        get() = timestamp


    /**
     * Backed by Compose state so composables that read showLiveStreamButton recompose when it
     * changes. The same holds for the two states below.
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

    var offer: Offer = Offer()

    constructor(liveStreamInfo: LiveStreamInfo, album: AlbumFullResponse?)
            : this(Altazo.getInstance().gson, album) {
        // Assigned after the delegated construction, so it replaces any value set during that
        // step.
        this.liveStreamInfo = liveStreamInfo
    }

    /**
     * The offer id becomes the content id, and contentType comes from the offer rather than a list
     * constant.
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

    // ---------------------------------------------
    // RETAILER HANDLING
    // --------------------------------------------

    var retailerLocation: RetailerLocation = RetailerLocation()
    /**
     * The content id is the external id, while albumId holds retailerLocationId.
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

        // Rating fields are copied once, so later changes to retailerLocation are not reflected
        // here.
        rating = retailerLocation.rating
        ratingCount = retailerLocation.ratingCount
        userRating = retailerLocation.userRating
        userHasRated = retailerLocation.userHasRated
        ratingValue = retailerLocation.ratingValue
    }


    /**
     * Does nothing when album is null or not valid, leaving the -1 and false defaults in place.
     * joinableId is copied from albumId, so albumId must be set before this runs.
     */
    private fun parseJoinableValues(album: AlbumFullResponse?) {
        album?.let { fullAlbum ->
            if (fullAlbum.isValid()) {
                joinableId = albumId
                joinableOwnerId = fullAlbum.owner.accountId
                isJoinableAdmin = fullAlbum.isAlbumAdmin
                isJoinableMember = fullAlbum.isAlbumMember
                // The null check keeps a missing owner id from matching when accountIdSafe() also
                // yields null.
                isJoinableOwner =
                    fullAlbum.owner.accountId != null && fullAlbum.owner.accountId == AccountHelp.accountIdSafe()
                // Private means the public permissions do not allow writing, whatever the user's
                // own permissions are.
                isJoinablePrivate = !fullAlbum.publicPermissions.canWrite()
                canUserAddJoinable = fullAlbum.userPermissions.canAdd()
                canUserDeleteJoinable = fullAlbum.userPermissions.canDelete()
                canUserReadJoinable = fullAlbum.userPermissions.canRead()
                canUserWriteJoinable = fullAlbum.userPermissions.canWrite()
                joinState = JoinState.getJoinState(fullAlbum)
                memberCount = fullAlbum.userCount
                joinableAudienceIds = fullAlbum.audiences.map { it.id }

            }
        }

    }


}
