/*
 * Activity turns an album response from the SDK into one feed item that Compose UI can observe.
 * The album constructor copies owner, like and type fields, then follows the linked object (offer,
 * album or game level) to build the wrapped `content`; text posts also get a `selfAsContent` built
 * from their own response. Favorite, comment and share counts are taken from a target chosen by
 * the private getters: `selfAsContent` for a valid text post, otherwise a valid `content`.
 * `updateValues` must run after those targets change so the Compose state matches them.
 * `writeToParcel` and the parcel constructor must keep the same field order.
 */
package com.altazo.app_common.datamodel.activity

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasAssets
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse

/**
 * Only `id` is in the primary constructor, so the generated equals, hashCode and copy use only the
 * id: two Activities with the same id compare equal whatever their other fields hold.
 */
data class Activity(override var id: Long = -1) : IFavoritable, ILikeable, ICommentable, IShareable, IProducerInfo,
    Parcelable, ISourceableContent, ICardCellHeaderIdentification, IHasAssets, IHasTimestamp {
    /**
     * Naming the companion `CREATOR` makes it the static Parcelable.Creator that Android looks up;
     * it also holds the factory and type constants.
     */
    companion object CREATOR : Parcelable.Creator<Activity> {
        override fun createFromParcel(parcel: Parcel): Activity {
            return Activity(parcel)
        }

        override fun newArray(size: Int): Array<Activity?> {
            return arrayOfNulls(size)
        }

        const val ALBUM_TYPE = "activity"

        const val POST_TYPE = "textpost"

        /**
         * Only Activity or Post content whose original data holds an album entry is rebuilt
         * through the album constructor; every other case returns an Activity with id -1, which
         * `isValid()` reports as invalid.
         */
        fun from(content: Content): Activity {
            return when (content.type) {
                Type.Activity, Type.Post -> {

                    if (content.hasOriginalDataFor(Content.ORIGNAL_DATA_TYPE_ALBUM) == true) {
                        // The stored entry must be a JSON string; the cast throws
                        // ClassCastException if it holds any other type.
                        val albumJson = content.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM] as String
                        val albumResponse = Altazo.getInstance().gson.fromJson(albumJson,
                            AlbumFullResponse::class.java)
                        Activity(albumResponse)
                    } else Activity()
                }
                else -> Activity()
            }
        }
    }

    constructor(albumFullResponse: AlbumFullResponse) : this(Altazo.getInstance().gson, albumFullResponse)

    /**
     * The album id becomes the primary `id`, so an Activity built here is valid unless the
     * response itself carries -1.
     */
    constructor(gson: Gson, albumFullResponse: AlbumFullResponse) : this(albumFullResponse.albumId) {
        this.albumTypeId = albumFullResponse.albumTypeId
        this.activityAlbumType = albumFullResponse.albumType
        // The activity type is looked up from `albumTypeId`, so this line has to come after the
        // assignment above.
        this.activityType = ActivityType.activityTypeFor(this.albumTypeId)
        this.title = albumFullResponse.title
        this.timestamp = albumFullResponse.dateCreated

        this.ownerId = albumFullResponse.owner.accountId
        this.profileThumbnail = albumFullResponse.owner.profileImage
        this.profileName = albumFullResponse.owner.display
        this.profileHandle = albumFullResponse.owner.personalAudienceName
        this.isLiked = albumFullResponse.isHasLiked
        this.likeCount = albumFullResponse.likeCount
        // Likes target the album itself (with `likableType` ALBUM), not the linked content that
        // favorites and comments go to.
        this.likableId = albumFullResponse.albumId
        this.owner = User.from(albumFullResponse.owner)

        this.linkedObjectType = albumFullResponse.linkedObjectType
        var album: AlbumFullResponse? = null
        var offer: OfferResponse? = null
        // The linked type is compared with enum names. An OFFER_LOCATION link parses only an
        // offer. An ALBUM link parses the album and, if that album links an offer, the offer too.
        // A GAME_LEVEL link parses only the album. Any other type leaves both null.
        if (albumFullResponse.linkedObjectType == ClassNameApiMap.OFFER_LOCATION.name) {
            // is offer
            this.linkedOfferId = albumFullResponse.linkedObjectId
            offer = gson.fromJson(albumFullResponse.linkedObjectResponse, OfferResponse::class.java)

        } else if (albumFullResponse.linkedObjectType == ClassNameApiMap.ALBUM.name) {
            //is album
            this.linkedAlbumId = albumFullResponse.linkedObjectId
            album = gson.fromJson(albumFullResponse.linkedObjectResponse, AlbumFullResponse::class.java)
            // The safe call makes this false when `album` or its linked type is null, so a true
            // result guarantees the non-null album that the `!!` below depends on.
            val hasOffer = album?.linkedObjectType.equals(ClassNameApiMap.OFFER_LOCATION.name)
            if (hasOffer) {
                this.linkedOfferId = album!!.linkedObjectId
                offer = gson.fromJson(album.linkedObjectResponse, OfferResponse::class.java)
            }

        } else if (albumFullResponse.linkedObjectType == ClassNameApiMap.GAME_LEVEL.name) {
            //is a game
            this.linkedAlbumId = albumFullResponse.linkedObjectId
            album = gson.fromJson(albumFullResponse.linkedObjectResponse, AlbumFullResponse::class.java)

        }

        // A missing offer is replaced by an empty OfferResponse, while a missing album is passed
        // through as null.
        val content = Content(gson, album, offer ?: OfferResponse())
        this.content = content
        // A subtitle is set only when both a season name and an episode number other than -1 are
        // present. For example, season "S1" and episode 3 give "S1, " plus the formatted resource
        // string. Without an application instance the fallback gives "S1, Episode 3".
        if (content.seasonName.isNotEmpty() && content.episodeNumber != -1) {
            val season = content.seasonName
            val episode = AppCommonApplication.instance?.getString(
                R.string.format_episode_num, content.episodeNumber
            ) ?: String.format("Episode %d", content.episodeNumber)
            this.subtitle = "${season}, ${episode}"
        }

        // For posts, the content's header identification title is set to its own title.
        if (this.activityType == ActivityType.Post) {
            content.identificationTitle = content.title
        }

        // if/when we have an IFavoritable / isTextPost
        if (isTextPost) {
            this.isLiked = albumFullResponse.isHasLiked
            this.isFavorite = content.isFavorite
        }

        val albumType = albumFullResponse.albumType
        // if/when we have an IFavoritable / isTextPost
        if (albumType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
            this.title = albumFullResponse.description
            //this is self
            this.selfAsContent = Content(gson, albumFullResponse, offer ?: OfferResponse())
        }

        // `toList()` gives the Activity its own list, and a null asset count becomes 0.
        this.assets = albumFullResponse.assets.toList()
        this.assetCount = albumFullResponse.assetCount ?: 0
        // `metaData` must be present; a null value throws NullPointerException here.
        this.activityMetaData = ActivityMetaData(gson, albumFullResponse.metaData!!)

        // This must run last. The property initializers ran before this body, when `content` and
        // `selfAsContent` were still null, so the counts started at -1 and false until now.
        updateValues() // setup commentcount, isFavorite, favoriteCount
    }

    /**
     * Fields are read in exactly the order `writeToParcel` writes them. `activityType`, `owner`,
     * `selfAsContent`, like state, `profileHandle`, `linkedObjectType` and metadata are not
     * parceled and come back as their defaults.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        title = parcel.readString() ?: ""
        subtitle = parcel.readString() ?: ""
        timestamp = parcel.readLong()
        albumTypeId = parcel.readLong()
        linkedAlbumId = parcel.readLong()
        linkedOfferId = parcel.readLong()
        profileThumbnail = parcel.readString() ?: ""
        profileName = parcel.readString() ?: ""
        ownerId = parcel.readLong()
        content = parcel.readParcelable(Content::class.java.classLoader)
        // read back what writeToParcel wrote before the album type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            assets = parcel.readParcelableList(mutableListOf<AssetResponse>(), AssetResponse::class.java.classLoader)
        }
        assetCount = parcel.readInt()
        activityAlbumType = parcel.readString() ?: ""
        // After unparceling, `selfAsContent` is null, so even a text post takes its counts from
        // `content`.
        updateValues()
    }

    override fun isValid(): Boolean {
        return id != -1L
    }

    /**
     * Formats the album creation time set by the constructors relative to now.
     */
    override fun timeAgo(context: Context): String {
        return TimeHelp.getTimeAgo(context, this.timestamp)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeLong(timestamp)
        parcel.writeLong(albumTypeId)
        parcel.writeLong(linkedAlbumId)
        parcel.writeLong(linkedOfferId)
        parcel.writeString(profileThumbnail)
        parcel.writeString(profileName)
        parcel.writeLong(ownerId)
        parcel.writeParcelable(content, flags)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeParcelableList(assets, 0)
        }
        parcel.writeInt(assetCount)
        parcel.writeString(activityAlbumType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sharing always goes through `content`, not the `getSharable` target, and yields an empty
     * string when there is no content.
     */
    override suspend fun performShare(byWorksOnShareable: IWorksOnShareable): String {
        return content?.performShare(byWorksOnShareable) ?: ""
    }

    override suspend fun performComment(byWorksOnCommentable: IWorksOnCommentable): Boolean {
        return getCommentable()?.performComment(byWorksOnCommentable) ?: false
    }

    /**
     * Returns false without contacting the worker when there is no valid target; after a call,
     * `updateValues` copies the target's new favorite flag and count into the observable state.
     */
    override suspend fun performFavorite(byWorkOnFavoritable: IWorksOnFavoritable): Boolean {
        if (getFavoritable() == null) return false
        val result = getFavoritable()!!.performFavorite(byWorkOnFavoritable)
        updateValues()
        return result
    }

    override suspend fun performUnFavorite(byWorkOnFavoritable: IWorksOnFavoritable): Boolean {
        if (getFavoritable() == null) return false
        val result = getFavoritable()!!.performUnFavorite(byWorkOnFavoritable)
        updateValues()
        return result
    }

    /**
     * The like request is sent for this Activity (`likableId`, `likableType`), and local state
     * changes only on success: a count of 4 becomes 5 and `isLiked` turns true.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        // Toggle in our current data so all views can updat
        val result = worksOnLikable.performLikeOn(this)
        if (result) {
            isLiked = true
            likeCount++
        }
        return result
    }

    /**
     * On a failed request, `isLiked` and `likeCount` stay as they were.
     */
    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val result = worksOnLikable.performUnLikeOn(this)
        if (result) {
            isLiked = false
            likeCount--
        }
        return result
    }

    /* Locals *******************************************************************************************************/
    var activityType: ActivityType = ActivityType.NotSet
    /**
     * Compose state so that readers recompose when it changes; `isTextPost`, and through it every
     * target getter, depends on this value.
     */
    var activityAlbumType by mutableStateOf("")

    var albumTypeId: Long = -1
    var title: String = ""
    var subtitle: String = ""
    var linkto: LinkTo = LinkTo()
    var linkedAlbumId: Long = -1
    var linkedOfferId: Long = -1
    var linkedObjectType: String = ""
    var profileThumbnail: String = ""
    var profileName: String = ""
    var profileHandle: String = ""
    var ownerId: Long = -1

    /**
     * True when the album type starts with the post prefix; this decides whether `selfAsContent`
     * is preferred as the interaction target.
     */
    val isTextPost: Boolean
        get() {
            return activityAlbumType.isNotBlank() && activityAlbumType.startsWith(
                Constants.LIST_CONTENT_TYPE_POST)
        }

    val isLiveStream: Boolean
        get() {
            return activityType == ActivityType.WentLive
        }

    val contentTitle: String
        get() {
            return content?.title ?: ""
        }

    /**
     * Text posts take their cover from `selfAsContent` and other activities from `content`; a
     * missing or blank cover falls back to `defaultCoverImage`.
     */
    val coverImage: String get() {
        val useContent =
            if (isTextPost) selfAsContent
            else content
        val coverImage = useContent?.coverImage ?: ""
        return if (coverImage.isNullOrBlank()) defaultCoverImage
        else coverImage
    }

    /**
     * Width of this card in the list
     */
    val cellWidth: Dp get() {
        // todo: implement better
        return when (content?.type) {
            else -> Constants.CARD_CELL_WIDTH_CATEGORY
        }
    }

    /**
     * These initializers call the target getters while `content` and `selfAsContent` are still
     * null, so the counts start at -1 and false until `updateValues` runs.
     */
    override var commentCount by mutableStateOf(getCommentable()?.commentCount ?: -1)
    override var isFavorite by mutableStateOf(getFavoritable()?.isFavorite ?: false)
    override var favoriteCount by mutableStateOf(getFavoritable()?.favoriteCount ?: -1)
    override var isLiked by mutableStateOf(false)
    /**
     * Set to the album id by the album constructor; left at -1 after parceling.
     */
    override var likableId: Long = -1
    override val likableType = ClassNameApiMap.ALBUM
    override var likeCount by mutableStateOf(0L)
    override var shareCount by mutableStateOf(getSharable()?.shareCount ?: -1)
    var owner: User = User()
    var defaultCoverImage: String = ""
    /**
     * Observable, so UI reading the metadata updates when the constructor assigns it.
     */
    var activityMetaData by mutableStateOf<ActivityMetaData?>(null)

    var contentType: String = ""

    override var assetCount: Int = 0
    override var assets: List<AssetResponse> = emptyList()
    override var timestamp: Long = 0

    var content: Content? = null

    var selfAsContent: Content? = null

    /* Private ******************************************************************************************************/
    private fun updateValues() {
        this.commentCount = getCommentable()?.commentCount ?: -1
        this.isFavorite = getFavoritable()?.isFavorite ?: false
        this.favoriteCount = getFavoritable()?.favoriteCount ?: -1
        this.shareCount = getSharable()?.shareCount ?: -1
    }

    /**
     * The Item that will get affected when the user favorites a given [Activity]
     */
    private fun getFavoritable(): IFavoritable? {
        if (isTextPost) {
            // favoriting is always done on the self when you are a textPost so if the textPost has a self, it is for
            // real the favoriteable
            if (selfAsContent?.isValid() == true) {
                return selfAsContent as IFavoritable
            }
        }

        // what ever we have left, has to be something that has self (the next deepest child in the text post) favoritable
        return if (content?.isValid() == true) content as IFavoritable
        else null
    }
    /**
     * Used only for `shareCount`; `performShare` and the share id, type and slug read `content`
     * directly.
     */
    private fun getSharable(): IShareable? {
        if (isTextPost) {
            // sharing is always done on the self when you are a textPost so if the textPost has a self, it is for
            // real the shareable
            if (selfAsContent?.isValid() == true) {
                return selfAsContent as IShareable
            }
        }

        // what ever we have left, has to be something that has self (the next deepest child in the text post) shareable
        return if (content?.isValid() == true) content as IShareable
        else null
    }

    /**
     * The item that will get affected when the user comments a given [Activity]
     * same way here for favoriting for now
     */
    private fun getCommentable(): ICommentable? {
        if (isTextPost) {
            // commenting is always done on the self when you are a textPost so if the textPost has a self, it is for
            // real the commentable
            if (selfAsContent?.isValid() == true) {
                return selfAsContent as ICommentable
            }
        }

        // what ever we have left, has to be something that has self (the next deepest child in the text post) commentable
        return if (content?.isValid() == true) content as ICommentable
        else null
    }

    /**
     * Producer info and header identification ignore `selfAsContent` and come only from a valid
     * `content`.
     */
    private fun getProducerInfo(): IProducerInfo? {
        // what ever we have left, has to be something that has self (the next deepest child in the text post) Producer Info
        return if (content?.isValid() == true) content as IProducerInfo
        else null
    }

    private fun getHeaderIdentification(): ICardCellHeaderIdentification? {
        // what ever we have left, has to be something that has self (the next deepest child in the text post) header identification
        return if (content?.isValid() == true) content as ICardCellHeaderIdentification
        else null
    }

    /**
     * Each share field falls back to -1 or an empty string when there is no content.
     */
    override val shareId: Long
        get() = content?.shareId ?: -1
    override val shareType: String
        get() = content?.shareType ?: ""
    override val shareSlug: String
        get() = content?.shareSlug ?: ""

    override val identificationTitle: String
        get() = getHeaderIdentification()?.identificationTitle ?: ""
    override val identificationIconUrl: String
        get() = getHeaderIdentification()?.identificationIconUrl ?: ""
    override val headerIdentificationId: Long
        get() = getHeaderIdentification()?.headerIdentificationId ?: -1

    override val producer: String
        get() = getProducerInfo()?.producer ?: ""
    override val producerPhoto: String
        get() = getProducerInfo()?.producerPhoto ?: ""
    override val commentableId: Long
        get() = getCommentable()?.commentableId ?: -1
    override val favoriteId: Long
        get() = getFavoritable()?.favoriteId ?: -1
    override val favoritableId: Long
        get() = getFavoritable()?.favoritableId ?: -1
    /**
     * With no valid target, the type defaults to ALBUM while both ids report -1.
     */
    override val favoritableType: FavoritableType
        get() = getFavoritable()?.favoritableType ?: FavoritableType.ALBUM
}
