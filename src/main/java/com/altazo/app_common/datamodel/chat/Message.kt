/*
 * Models one chat message and keeps its like state observable by Compose. A message is built from
 * a network note response, from a stored MessageJoiner row set, or with only the constructor
 * defaults. Any missing field falls back to a default, so an id of -1 marks a message with no
 * source. Like and unlike calls go through an IWorksOnLikable, and this object's local state
 * changes only after that call reports success.
 */
package com.altazo.app_common.datamodel.chat

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.NoteFullResponse

/**
 * Only id, parentId and parentType take part in the generated equals, hashCode and copy, so two
 * messages with the same three values are equal even when their comments or attachments differ.
 */
data class Message(
    var id: Long = -1,
    var parentId: Long = -1,
    var parentType: String = ClassNameApiMap.ALBUM.name,
) : ILikeable {
    var owner: User = User()
    var comment: String = ""
    var attachments: List<Attachment> = listOf()
    /**
     * Backed by Compose state, so UI that reads isLiked or likeCount recomposes when performLike
     * or performUnLike changes them.
     */
    override var isLiked by mutableStateOf(false)
    override var likeCount by mutableStateOf(0L)
    var createdDate: Long = 0L
    var updatedDate: Long = 0L

    override val likableId: Long
        get() = id
    /**
     * Likes always target the message as a NOTE, whatever parentType holds.
     */
    override val likableType: ClassNameApiMap
        get() = ClassNameApiMap.NOTE

    constructor(note: NoteFullResponse?) : this(Altazo.getInstance().gson, note)

    /**
     * A null note gives id -1, parentId -1 and parentType ALBUM, so isValid is false.
     */
    constructor(gson: Gson, note: NoteFullResponse?) : this(
        id = note?.noteId ?: -1,
        parentId = note?.notableId ?: -1,
        parentType = note?.notableType ?: ClassNameApiMap.ALBUM.name,



    ) {
        owner = User.from(note?.owner)
        comment = note?.comment ?: ""
        createdDate = note?.createdDate ?: 0L
        updatedDate = note?.updatedDate ?: 0L
        // The primary constructor has already run here, so each Attachment gets this message's
        // resolved id with type NOTE.
        attachments =
            note?.attachedAssets?.map { assetFullResponse ->
                Attachment(
                    assetFullResponse as AssetResponse,
                    this@Message.id,
                    ClassNameApiMap.NOTE.name,
                )
            } ?: listOf()
        isLiked = note?.hasLiked() ?: false
        likeCount = note?.likesCount ?: 0L
    }

    /**
     * -1 is the default and the null-note value of id.
     */
    val isValid: Boolean
        get() =
            this.id != -1L

    /**
     * True only when there are no attachments and the comment is non-blank and starts with the
     * https channel path on the given domain.
     */
    fun isHeyyepLink(heyyep_domain_url: String): Boolean {
        return (
            this.attachments.isEmpty() &&
                this.comment.isNotBlank() &&
                this.comment.startsWith("https://$heyyep_domain_url/channel")
        )
    }

    fun timeCreated(): String = TimeHelp.formatTime(this.createdDate, "E, d MMM, h:mm aa")

    fun timeAgoCreated(context: Context): String {
        return TimeHelp.getTimeAgo(context, this.createdDate)
    }

    fun timeAgoUpdated(context: Context): String {
        return TimeHelp.getTimeAgo(context, this.updatedDate)
    }

    /**
     * The count goes up by one only when performLikeOn returns true; otherwise nothing changes
     * here.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        val gotLiked: Boolean = worksOnLikable.performLikeOn(this)
        if (gotLiked) {
            this.isLiked = true
            this.likeCount += 1
        }

        return gotLiked
    }

    /**
     * The count goes down by one only when performUnLikeOn returns true.
     */
    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val gotUnliked = worksOnLikable.performUnLikeOn(this)
        if (gotUnliked) {
            this.isLiked = false
            this.likeCount -= 1
        }

        return gotUnliked
    }

    companion object {
        /**
         * isLiked and likeCount are not set here, so messages rebuilt from storage keep false and
         * 0.
         */
        fun toMessage(messageJoiner: MessageJoiner): Message {
            val message =
                Message(
                    id = messageJoiner.message.messageId,
                    parentId = messageJoiner.message.parentId,
                    parentType = messageJoiner.message.parentType
                )
            message.comment = messageJoiner.message.comment
            message.createdDate = messageJoiner.message.createdDate
            message.updatedDate = messageJoiner.message.updatedDate
            message.owner = User.from(messageJoiner.owner)
            message.attachments = Attachment.Companion.toAttachmentList(messageJoiner.attachments)
            return message
        }

        fun toMessageList(messageEntities: List<MessageJoiner>): List<Message> {
            return messageEntities.map { toMessage(it) }
        }
    }
}

/**
 * Sample message with id 1234 and a fixed comment; all other fields keep their defaults.
 */
fun placeholderMessage() = Message(1234).apply {
    comment = "Test!!!"
}
