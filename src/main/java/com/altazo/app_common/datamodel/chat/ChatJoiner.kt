package com.altazo.app_common.datamodel.chat

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.user.UserEntity

/**
 * A way to join a chat with its owner, its latest message and its members to a single object.
 * Room fills owner by matching the chat's ownerId to userId, latestMessage by its latestMessageId,
 * and members through the chat/connection cross-ref table.
 */
data class ChatJoiner(
    @Embedded val chat: ChatEntity,
    @Relation(
        parentColumn = "cha_ownerId",
        entityColumn = "userId"
    ) val owner: UserEntity,
    @Relation(
        parentColumn = "cha_latestMessageId",
        entityColumn = "messageId"
    ) val latestMessage: MessageEntity?,
    @Relation(
        parentColumn = "chatId",
        entityColumn = "con_connectionAccountId",
        associateBy = Junction(ChatConnectionCrossRef::class)
    ) val members: List<ConnectionEntity>,
)
