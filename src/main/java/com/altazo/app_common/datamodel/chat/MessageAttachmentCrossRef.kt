/*
 * Room join table that links stored messages to stored attachments, one row per pair. The
 * composite key lets a pair appear only once, and cascading foreign keys drop a link when either
 * side's row is deleted.
 */
package com.altazo.app_common.datamodel.chat

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Cross-reference Entity for many-to-many relationship between MessageEntity and AttachmentEntity
 */
@Entity(tableName = "message_attachment_cross_ref",
    primaryKeys = ["messageId", "attachmentId"],
    foreignKeys = [
        ForeignKey(
            entity = MessageEntity::class,
            parentColumns = ["messageId"],
            childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = AttachmentEntity::class,
            parentColumns = ["assetId"],
            childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("messageId"), Index("attachmentId")]
)
/**
 * messageId refers to MessageEntity.messageId, and attachmentId refers to
 * AttachmentEntity.assetId.
 */
data class MessageAttachmentCrossRef(
    val messageId: Long,
    val attachmentId: Long
)
