/*
 * Room row for a message, flattened from Message by fromMessage, with the owner reduced to its id.
 * Attachments are not stored in this row; their links live in message_attachment_cross_ref.
 */
package com.altazo.app_common.datamodel.chat

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class MessageEntity (
    val messageId: Long,
    val parentId: Long,
    val parentType: String,
    val createdDate: Long,
    val updatedDate: Long,
    val ownerId: Long,
    val comment: String,
    val isLiked: Boolean,
    val likeCount: Long,
) {
    /**
     * A local key that Room assigns on insert while it is 0. It sits outside the constructor, so
     * it is not part of equals or copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun fromMessage(message: Message): MessageEntity {
            return MessageEntity(
                messageId = message.id,
                parentId = message.parentId,
                parentType = message.parentType,
                createdDate = message.createdDate,
                updatedDate = message.updatedDate,
                ownerId = message.owner.id,
                comment = message.comment,
                isLiked = message.isLiked,
                likeCount = message.likeCount,

            )
        }
    }
}
