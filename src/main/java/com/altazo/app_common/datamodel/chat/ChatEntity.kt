package com.altazo.app_common.datamodel.chat

/**
 * Room row for a chat. chatId is the server id; the owner, the latest message and the members are
 * stored in their own tables and joined back through ChatJoiner.
 */
data class ChatEntity(
    val chatId: Long,
    val ownerId: Long,
    val memberIds: List<Long>,
    val memberCount: Int,
    val title: String,
    val chatType: String,
    val isValid: Boolean,
    val isAdmin: Boolean,
    val isMember: Boolean,
    val linkedId: Long,
    val linkedType: String,
    val coverPhotoFullUrl: String,
    val updatedDate: Long,
    val createdDate: Long,
    val latestMessageId: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var id: Long = 0

    companion object {
        /**
         * Members are kept by their account ids, the same ids ChatConnectionCrossRef links.
         */
        fun fromChat(chat: Chat): ChatEntity {
            return ChatEntity(
                chatId = chat.id,
                ownerId = chat.owner.id,
                memberIds = chat.members.map { it.connectionAccountId },
                memberCount = chat.memberCount,
                title = chat.title,
                chatType = chat.chatType,
                isValid = chat.isValid(),
                isAdmin = chat.isAdmin,
                isMember = chat.isMember,
                linkedId = chat.linkedId,
                linkedType = chat.linkedType,
                coverPhotoFullUrl = chat.coverPhotoFullUrl,
                updatedDate = chat.updatedDate,
                createdDate = chat.createdDate,
                latestMessageId = chat.latestMessage.id
            )
        }
    }
}
