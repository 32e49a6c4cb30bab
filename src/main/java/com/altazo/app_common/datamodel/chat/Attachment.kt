/*
 * Models a chat media attachment, its URLs, sizes, counts and like state, built either from an SDK
 * asset response or from a stored AttachmentEntity. Fields missing from the response fall back to
 * sentinels: -1 for ids and counts, Int.MIN_VALUE for sizes, empty strings for text. Comments and
 * the liked flag are filled only when the response is the fuller AssetFullResponse. Like state
 * lives in Compose state, so performLike and performUnLike change what the UI shows only after the
 * IWorksOnLikable call reports success.
 */
package com.altazo.app_common.datamodel.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse

/**
 * The constructor triple is the attachment's identity: equals and hashCode compare only these
 * three, and an id of -1 marks an invalid attachment.
 */
data class Attachment(
    var id: Long = -1,
    var parentId: Long = -1,
    var parentType: String = ClassNameApiMap.NOTE.name
) : ILikeable {
    var owner: User = User()
    var fullUrl: String = ""
    var coverUrl: String = ""
    var thumbnailUrl: String = ""
    var griplyUrl: String = ""
    /**
     * Int.MIN_VALUE stands for an unknown size, so code reading width or height should test for it
     * before using the value.
     */
    var width: Int = Int.MIN_VALUE
    var height: Int = Int.MIN_VALUE
    var comments: List<Message> = emptyList()
    var commentCount: Int = -1

    var attachedUrl: String = ""

    /**
     * Media type represented by the attached url (if any)
     * */
    var attachedMediaType: MediaType = MediaType.NULL
    var attachedHeight: Int = Int.MIN_VALUE
    var attachedWidth: Int = Int.MIN_VALUE
    var caption: String = ""
    var fileName: String = ""
    var flagCount: Long = -1

    /**
     * Backed by mutableStateOf, so composables that read isLiked or likeCount recompose when the
     * like methods change them.
     */
    override var isLiked by mutableStateOf(false)
    override var likeCount: Long by mutableStateOf(0L)
    var createdDate: Long = 0
    var updatedDate: Long = 0

    /**
     * Takes its Gson from the Altazo singleton, so that instance must be available when this
     * constructor runs.
     */
    constructor(
        asset: AssetResponse?,
        parentId: Long = -1, parentType: String = ClassNameApiMap.NOTE.name
    ) : this(Altazo.getInstance().gson, asset, parentId, parentType)

    constructor(
        gson: Gson,
        asset: AssetResponse?,
        parentId: Long = -1, parentType: String = ClassNameApiMap.NOTE.name
    ) : this(asset?.assetId ?: -1, parentId, parentType) {

        owner = User.from(asset?.uploader)
        fullUrl = asset?.fullURL ?: ""
        coverUrl = asset?.coverURL ?: ""
        thumbnailUrl = asset?.thumbnailURL ?: ""
        width = asset?.mediaWidth ?: Int.MIN_VALUE
        height = asset?.mediaHeight ?: Int.MIN_VALUE
        attachedUrl = asset?.attachedAssetURL ?: ""
        commentCount = asset?.commentsCount ?: -1
        asset.let {
            // A null asset or a plain AssetResponse skips this branch, leaving comments empty and
            // isLiked false.
            if (it is AssetFullResponse) {
                comments = it.comments?.map { commentsResponse ->
                    Message(commentsResponse)
                } ?: emptyList()
                // hasLiked may return null, which is read as not liked.
                isLiked = it.hasLiked() ?: false
            }
        }
        likeCount = asset?.likesCount ?: 0

        attachedMediaType = asset?.attachedMediaType ?: MediaType.NULL
        attachedHeight = asset?.attachedMediaHeight ?: Int.MIN_VALUE
        attachedWidth = asset?.attachedMediaWidth ?: Int.MIN_VALUE
        caption = asset?.caption ?: ""
        fileName = asset?.fileName ?: ""
        flagCount = asset?.flagCount ?: -1
        createdDate = asset?.created ?: 0
        updatedDate = asset?.updated ?: 0
        griplyUrl = asset?.griplyURL ?: ""
    }

    override val likableId: Long get() = id

    /**
     * Always reports NOTE as the likable type, whatever parentType holds.
     */
    override val likableType: ClassNameApiMap get() = ClassNameApiMap.NOTE

    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        val like = worksOnLikable.performLikeOn(this)
        // Local state changes only on success, so a like count of 4 becomes 5 only after
        // performLikeOn returns true; on false nothing changes.
        if (like) {
            isLiked = true
            likeCount++
        }
        return like
    }

    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val unlike = worksOnLikable.performUnLikeOn(this)
        // Mirrors performLike: a count of 5 drops to 4 only when performUnLikeOn returns true.
        if (unlike) {
            isLiked = false
            likeCount--
        }
        return unlike
    }

    fun isValid() = this.id != -1L

    /**
     * URLs, counts and like state are ignored, so a stale copy and a fresh copy of the same asset
     * under the same parent compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (parentType != other.parentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + parentType.hashCode()
        return result
    }

    companion object {
        /**
         * The owner and comments are not restored from the entity, so they keep their defaults,
         * User() and an empty list.
         */
        fun toAttachment(attachmentEntity: AttachmentEntity): Attachment {
            val attachment =
                Attachment(attachmentEntity.attachmentId, attachmentEntity.parentId, attachmentEntity.parentType)
            attachment.griplyUrl = attachmentEntity.griplyUrl
            attachment.flagCount = attachmentEntity.flagCount
            attachment.width = attachmentEntity.width
            attachment.height = attachmentEntity.height
            attachment.attachedWidth = attachmentEntity.attachedWidth
            attachment.attachedHeight = attachmentEntity.attachedHeight
            // valueOf throws IllegalArgumentException if the stored string matches no MediaType
            // constant name.
            attachment.attachedMediaType = MediaType.valueOf(attachmentEntity.attachedMediaType)
            attachment.attachedUrl = attachmentEntity.attachedUrl
            attachment.thumbnailUrl = attachmentEntity.thumbnailUrl
            attachment.coverUrl = attachmentEntity.coverUrl
            attachment.fullUrl = attachmentEntity.fullUrl
            attachment.caption = attachmentEntity.caption
            attachment.commentCount = attachmentEntity.commentCount
            attachment.createdDate = attachmentEntity.createdDate
            attachment.updatedDate = attachmentEntity.updatedDate
            attachment.fileName = attachmentEntity.fileName
            attachment.likeCount = attachmentEntity.likeCount
            attachment.isLiked = attachmentEntity.isLiked

            return attachment
        }

        fun toAttachmentList(attachmentEntities: List<AttachmentEntity>): List<Attachment> {
            return attachmentEntities.map { toAttachment(it) }
        }
    }
}
