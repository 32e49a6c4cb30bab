/*
 * Two composite writes turn each domain Chat or Message into entity rows plus cross reference
 * rows. Each runs every insert call it makes inside one @Transaction, so a chat or message page is
 * stored whole or not at all. Reads go through paging sources whose ChatJoiner and MessageJoiner
 * results put together, from those same tables, the rows the composite writes stored. Page keys
 * live in their own tables and are looked up by chat or message id. Each clear empties one table
 * only, so callers pick which ones to run.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatConnectionCrossRef
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageAttachmentCrossRef
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.chat.RemoteChatKeys
import com.altazo.app_common.paging.message.RemoteMessageKeys

/**
 * Chats and messages with the rows they join: owners, members, attachments and their cross
 * references, and the page keys of both lists.
 */
@Dao
abstract class ChatDao {

    /**
     * Every insert in this class replaces on conflict, so storing a chat, user, connection or
     * message again overwrites the stored row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChats(chats: List<ChatEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUsers(users: List<UserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertConnections(connections: List<ConnectionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChatConnectionCrossRefs(crossRefs: List<ChatConnectionCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessages(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAttachments(attachments: List<AttachmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessageAttachmentCrossRefs(crossRefs: List<MessageAttachmentCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRemoteChatKeys(remoteChatKeys: List<RemoteChatKeys>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRemoteMessageKeys(remoteMessageKeys: List<RemoteMessageKeys>)

    /**
     * Stores each chat with its owner, its members linked by account id, and its latest message
     * when it has one, all in one transaction.
     */
    @Transaction
    open suspend fun insertChatsWithExtraData(chats: List<Chat>) {
        insertChats(chats.map { ChatEntity.fromChat(it) })
        // This writes one owner row per chat. An owner shared by several chats is written several
        // times, and REPLACE lets the last copy win on a key clash.
        insertUsers(chats.map { UserEntity.fromUser(it.owner) })
        // The members of every chat are flattened into one list, and a chat with no members adds
        // nothing.
        insertConnections(chats.flatMap { chat -> chat.members.map { ConnectionEntity.fromConnection(it) } })
        // Links use the member's connectionAccountId, the column the member join matches on.
        // Example: chat 5 with members whose account ids are 11 and 12 yields the links (5, 11)
        // and (5, 12).
        insertChatConnectionCrossRefs(chats.flatMap { chat ->
            chat.members.map { ChatConnectionCrossRef(chat.id, it.connectionAccountId) }
        })
        // A latest message id of -1 is skipped, so such a chat stores no message row. For the
        // others only the message itself is written, not its owner or attachments.
        insertMessages(chats.filter { it.latestMessage.id != -1L }.map { MessageEntity.fromMessage(it.latestMessage) })
    }

    /**
     * Stores each message with its owner, its attachments and their links, in one transaction.
     */
    @Transaction
    open suspend fun insertMessagesWithExtraData(messages: List<Message>) {
        insertMessages(messages.map { MessageEntity.fromMessage(it) })
        insertUsers(messages.map { UserEntity.fromUser(it.owner) })
        // toAttachmentEntityList converts each message's attachments, and a message with none adds
        // nothing.
        insertAttachments(messages.flatMap { AttachmentEntity.toAttachmentEntityList(it.attachments) })
        // Each link pairs the message id with an attachment id. Example: message 9 with
        // attachments 3 and 4 yields the links (9, 3) and (9, 4).
        insertMessageAttachmentCrossRefs(messages.flatMap { message ->
            message.attachments.map { MessageAttachmentCrossRef(message.id, it.id) }
        })
    }

    /**
     * Returns null when the chat has no stored keys.
     */
    @Query("SELECT * FROM remote_chat_keys WHERE chatId = :chatId")
    abstract suspend fun remoteKeysChatId(chatId: Long): RemoteChatKeys?

    /**
     * Returns null when the message has no stored keys.
     */
    @Query("SELECT * FROM remote_message_keys WHERE messageId = :messageId")
    abstract suspend fun remoteKeysMessageId(messageId: Long): RemoteMessageKeys?

    @Query("DELETE FROM remote_chat_keys")
    abstract suspend fun clearRemoteChatKeys()

    @Query("DELETE FROM remote_message_keys")
    abstract suspend fun clearRemoteMessageKeys()

    /**
     * This empties the link table only, so loaded chats then come back with empty member lists
     * while their connection rows stay.
     */
    @Query("DELETE FROM chat_connection_cross_ref")
    abstract suspend fun clearChatConnectionCrossRefs()

    @Query("DELETE FROM message_attachment_cross_ref")
    abstract suspend fun clearMessageAttachmentCrossRefs()

    /**
     * Only chat rows are removed; their messages, members, links and keys stay until their own
     * clears run.
     */
    @Query("DELETE FROM ChatEntity")
    abstract suspend fun clearChats()

    @Query("DELETE FROM MessageEntity")
    abstract suspend fun clearMessages()

    /**
     * Removes only messages whose mes_parentId equals chatId. Their attachment links and page keys
     * are left untouched.
     */
    @Query("DELETE FROM MessageEntity WHERE mes_parentId = :chatId")
    abstract suspend fun clearMessagesForParent(chatId: Long)

    @Query("DELETE FROM AttachmentEntity")
    abstract suspend fun clearAllAttachments()

    /**
     * The most recently updated chat comes first.
     */
    @Transaction
    @Query("SELECT * FROM ChatEntity ORDER BY cha_updatedDate DESC")
    abstract fun loadChatJoinersPagingSource(): PagingSource<Int, ChatJoiner>

    /**
     * The newest message of the chat comes first.
     */
    @Transaction
    @Query("SELECT * FROM MessageEntity WHERE mes_parentId = :chatId ORDER BY mes_createdDate DESC")
    abstract fun loadMessageJoinersPagingSource(chatId: Long): PagingSource<Int, MessageJoiner>
}
