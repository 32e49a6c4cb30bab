package com.altazo.app_common.datamodel.content

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import java.util.Date

data class Content(
    val id: Long,

    var albumId: Long = 0L,
) : IFavoritable,
    ILikeable,
    ICommentable,
    IShareable,
    IRateable,
    IDisplayRateable,
    IJoinable,
    IFlagable,
    IGroup,
    IProducerInfo,
    Parcelable,
    ISourceableContent,
    ICardCellHeaderIdentification,
    ILinkToChat,
    IContentTextPost,
    IHasTimestamp,
    ILiveStream {

    var title: String = ""

    var coverImage: String = ""

    val defaultCoverImage: String = ""

    var summary: String = ""

    var totalCount: String = ""

    lateinit var type: Type

    override lateinit var publishDate: Date

    override var favoriteId: Long = 0L

    override var likeCount: String = ""

    override var commentCount: Int = 0

    override var shareCount: Long = 0L

    override val sourceId: Long = 0L

    override val sourceName: String? = null

    override val sourceLogo: String? = null

    override val hasAudio: Boolean = false

    override var viewCount: Long = 0L

    val contentType: String = ""

    override var publicRate: Double? = null

    override var linkedId: Long = 0L

    override var joinableAudienceIds: List<Long> = emptyList()

    override var joinState: JoinState = JoinState.Unjoined

    override var canUserAddJoinable: Boolean = false

    override var canUserDeleteJoinable: Boolean = false

    override var canUserReadJoinable: Boolean = false

    override var canUserWriteJoinable: Boolean = false

    override var memberCount: Int = 0

    override var isJoinableAdmin: Boolean = false

    override var isJoinableMember: Boolean = false

    override var isJoinableOwner: Boolean = false

    override var isJoinablePrivate: Boolean = false

    override var joinableId: Long = 0L

    override var joinableOwnerId: Long = 0L

    override var flagableId: Long = 0L

    override var isFlagged: Boolean = false

    val contentSlug: String? = null

    var newsMetaData: NewsMetaData? = null

    override suspend fun performShare(worksOnShareable: IWorksOnShareable): String? {
        val endClick = worksOnShareable.performShareOn(this)
        // shareCount only goes up when the share returns a non-empty result. A null or empty
        // result leaves the count unchanged and is passed back as is.
        if (!endClick.isNullOrEmpty()) {
            shareCount++
        }
        return endClick
    }

    override suspend fun performJoinJoinable(
        accountIds: List<Long>,
        isAdmin: Boolean,
        pending: Boolean,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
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
                locationId = otherId,
                location = location
            )
        // Local state changes only when the join call reports success. A pending join moves to
        // Pending but leaves isJoinableMember as it was.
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
        val outcome = worksOnJoinable.performLeaveGroup(accountId, this, audienceId, otherId, location)
        // Leaving clears membership but leaves isJoinableAdmin untouched. A rejected request, by
        // contrast, clears it.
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
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        location: Location?,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean {
        // The single account is wrapped in a list because the underlying call accepts several
        // accounts at once.
        val admitted = worksOnJoinable.performAcceptPending(accountIds = listOf(accountId), joinable = this, audienceId = audienceId, audienceOperator = audienceOperator, locationId = otherId, location = location)
        if (admitted) {
            joinState = JoinState.Joined
            isJoinableMember = true
        }
        return admitted
    }

    override suspend fun performRejectPending(
        accountId: Long,
        audienceId: Long?,
        audienceOperator: AudienceOperator?,
        otherId: Long?,
        worksOnJoinable: IWorksOnJoinable,
        location: Location?
    ): Boolean {
        val rejected = worksOnJoinable.performRejectPending(accountIds = listOf(accountId), joinable = this, audienceId = audienceId, audienceOperator = audienceOperator, locationId = otherId, location = location)
        // Rejection resets all three fields, so the item ends up as if it had never been joined.
        if (rejected) {
            joinState = JoinState.Unjoined
            isJoinableMember = false
            isJoinableAdmin = false
        }
        return rejected
    }

    override val shareId: Long
        get() = albumId

    override val shareType: String
        get() = type.shareRepresentation

    override val shareSlug: String?
        get() = contentSlug

    override val flagableType: String
        get() = when (this.type) {
            Type.Event, Type.Product -> ClassNameApiMap.OFFER.name
            Type.RetailerLocation -> ClassNameApiMap.RETAILER.name
            else -> ClassNameApiMap.ALBUM.name
        }

    override val isJoinableContentWithId: Long?
        get() = id

    fun getCellWidth(): Dp {
        return when(this.type) {
            // Series, episodes and seasons use the wider card width. All other types use the
            // category width.
            Type.Series, Type.Episode, Type.Seasons -> Constants.CARD_CELL_WIDTH
            else -> { Constants.CARD_CELL_WIDTH_CATEGORY }
        }
    }

    override var timestamp: Date? = null

    // Parcelable logic
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field order here must match writeToParcel exactly, since Parcel values are read back by
     * position. Only the fields written there survive, so type and publishDate stay uninitialized
     * on a restored copy and must be assigned before anything reads them.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong()
    ) {
        albumId = parcel.readLong()
        linkedId = parcel.readLong()
        title = parcel.readString() ?: ""
        coverImage = parcel.readString() ?: ""
        summary = parcel.readString() ?: ""
        favoriteId = parcel.readLong()
        // commentCount is written with writeValue, so it carries a type tag. Any value that does
        // not come back as an Int falls back to 0.
        commentCount = parcel.readValue(Int::class.java.classLoader) as? Int ?: 0
        shareCount = parcel.readLong()
        totalCount = parcel.readString() ?: ""
    }

    /**
     * Keep this write order in step with the Parcel constructor. Adding a field means adding it at
     * the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeLong(id).apply {
                writeLong(albumId)
                writeLong(linkedId)
                writeString(title)
                writeString(coverImage)
                writeString(summary)
                writeLong(favoriteId)
                writeValue(commentCount)
                writeLong(shareCount)
                writeString(totalCount)
            }
        }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override val isValid: Boolean
        get() = when {
            // News items are invalid without newsMetaData. When it is present, they fall through
            // to the same ISourceableContent check as every other type.
            this.type == Type.News -> {
                if (this.newsMetaData == null) false
                else super<ISourceableContent>.isValid
            }
            else -> super<ISourceableContent>.isValid
        }

    fun getCoverImageSafe(): String? {
        // This returns defaultCoverImage only when coverImage is empty. It never actually returns
        // null, despite the nullable return type.
        return coverImage.ifEmpty { defaultCoverImage }
    }

    fun generateSharedAnalytics(section: Section) {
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

    data class NewsMetaData(
        val subjects: List<NewsSubject?>?,

        val link: String?
    )

    data class NewsSubject(
        val name: String
    )
}
