/*
 * Holds a flattened copy of a chat attachment in which nested objects become plain values: the
 * owner becomes its id, the comments become a list of ids and the media type enum becomes its
 * name. The companion object builds these records from Attachment objects, one at a time or as a
 * list, and isValid checks the attachment id against a sentinel.
 */
package com.altazo.app_common.datamodel.chat

data class AttachmentEntity(
    val attachmentId: Long,
    val parentId: Long,
    val parentType: String,
    val ownerId: Long,
    val fullUrl: String,
    val coverUrl: String,
    val thumbnailUrl: String,
    val griplyUrl: String,
    val width: Int,
    val height: Int,
    val commentIds: List<Long>,
    val commentCount: Int,
    val attachedUrl: String,
    val attachedMediaType: String,
    val attachedHeight: Int,
    val attachedWidth: Int,
    val caption: String,
    val fileName: String,
    val flagCount: Long,
    val createdDate: Long,
    val updatedDate: Long,
    val isLiked: Boolean,
    val likeCount: Long
) {
    /**
     * Declared in the class body rather than the constructor, so the data class equals, hashCode,
     * copy and toString ignore it; the mapping never sets it, so it stays 0 until assigned.
     */
    var id: Long = 0L

    // An attachment id of -1 marks an invalid attachment
    fun isValid(): Boolean {
        return attachmentId != -1L
    }

    companion object {
        /**
         * commentCount is copied as given, not taken from the size of commentIds, so the two can
         * differ.
         */
        fun toAttachmentEntity(attachment: Attachment): AttachmentEntity {
            return AttachmentEntity(
                attachmentId = attachment.id,
                parentId = attachment.parentId,
                parentType = attachment.parentType,
                ownerId = attachment.owner.id,
                fullUrl = attachment.fullUrl,
                coverUrl = attachment.coverUrl,
                thumbnailUrl = attachment.thumbnailUrl,
                griplyUrl = attachment.griplyUrl,
                width = attachment.width,
                height = attachment.height,
                commentIds = attachment.comments.map { it.id },
                commentCount = attachment.commentCount,
                attachedUrl = attachment.attachedUrl,
                attachedMediaType = attachment.attachedMediaType.name, // Convert enum to string
                attachedHeight = attachment.attachedHeight,
                attachedWidth = attachment.attachedWidth,
                caption = attachment.caption,
                fileName = attachment.fileName,
                flagCount = attachment.flagCount,
                createdDate = attachment.createdDate,
                updatedDate = attachment.updatedDate,
                isLiked = attachment.isLiked,
                likeCount = attachment.likeCount
            )
        }

        /**
         * Keeps input order and size; an empty input gives an empty list.
         */
        fun toAttachmentEntityList(attachments: List<Attachment>): List<AttachmentEntity> {
            return attachments.map { toAttachmentEntity(it) }
        }
    }
}
