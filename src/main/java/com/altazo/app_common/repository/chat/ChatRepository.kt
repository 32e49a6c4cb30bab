package com.altazo.app_common.repository.chat

import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ChatClient
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.datamodel.interfaces.IHeyyepChatGenerator
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import javax.inject.Inject

/**
 * Delegates to ChatClient. Default arguments are evaluated on each call, so omitted ids come from
 * the current logged-in user and omitted filters come from a fresh fetchEnvironmentFiltersList
 * call.
 */
public class ChatRepository @Inject constructor(
    private val chatClient: ChatClient,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val environmentRepository: EnvironmentRepository
) : IRepository, IHeyyepChatGenerator {

    // TODO: this doesn't seem to put the user in chat.users (users of that chat)
    suspend fun createOrGetOneOnOneChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        user: User,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): Chat {
        // Overload keyed by a User object; the one below takes only the other account's id.
        return chatClient.createOrGetOneOnOneChat(
            accountId = accountId,
            user = user,
            categoryFilterIds = categoryFilterIds
        )
    }

    suspend fun createOrGetOneOnOneChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        otherAccountId: Long,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): Chat {
        return chatClient.createOrGetOneOnOneChat(
            accountId = accountId,
            otherAccountId = otherAccountId,
            categoryFilterIds = categoryFilterIds
        )
    }

    /**
     * allow a link between "content" and a specific chat id.
     */
    suspend fun createOrGetLinkedChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        contentId: Long,
        chatType: String = Constants.LIST_CONTENT_TYPE_CHAT_GROUP,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): Chat {
        // Without an explicit chatType, the linked chat is created as a group chat.
        return chatClient.createOrGetLinkedChat(
            accountId = accountId
            , contentId = contentId
            , chatType = chatType
            , categoryFilterIds = categoryFilterIds
        )
    }

    /**
     * accountId has no default here and must always be supplied by the caller.
     */
    suspend fun addUsersToChat(
        accountId: Long
        , chatId: Long
        , userIds: List<Long>
    ): Boolean {
        return chatClient.addUsersToChat(
            accountId, chatId
            , userIds = userIds
        )
    }

    suspend fun getOneOnOneChatOrInvalid(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        user: User
    ): Chat? {
        // Unlike the overload that takes an account id, this one has no empty-Chat fallback and
        // sends no category filters.
        return chatClient.getOneOnOneChatOrNull(
            accountId,
            user
        )
    }

    /**
     * TODO: think about failure case retrun
     */
    suspend fun getOneOnOneChatOrInvalid(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        otherAccountId: Long,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): Chat {
        // an empty Chat stands in for "no chat found"
        return chatClient.getOneOnOneChatOrNull(
            accountId = accountId,
            otherAccountId = otherAccountId,
            categoryFilterIds = categoryFilterIds
        ) ?: Chat()
    }

    /**
     * could return null
     */
    suspend fun getChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        chatId: Long
    ): Chat {
        // The return type is non-null Chat, so whatever the client returns is handed back as is.
        return chatClient.getChat(
            accountId = accountId,
            chatId = chatId
        )
    }

    suspend fun fetchChatsOrNull(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        start: Int,
        limit: Int,
        keyword: String? = null,
        sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
        descending: Boolean = true,
        updatedSince: Long? = null,
        chatTypes: List<String> = listOf(
            Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
            Constants.LIST_CONTENT_TYPE_CHAT_GROUP
        ),
        ownershipFilters: List<Ownership> = listOf(Ownership.MINE, Ownership.SHARED),
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): List<Chat>? {
        // The keyword is sent as the search term and the index mode is always RDS. By
        // default this lists single and group chats the user owns or shares, most recently updated
        // first.
        return chatClient.fetchChatsOrNull(
            accountId = accountId,
            start = start,
            limit = limit,
            keyword = keyword,
            sortField = sortField,
            descending = descending,
            updatedSince = updatedSince,
            chatTypes = chatTypes,
            ownershipFilters = ownershipFilters,
            searchMode = SearchIndexMode.RDS,
            categoryFilterIds = categoryFilterIds
        )
    }

    //////////////////////////////////////////// MESSAGES

    /**
     * param updatedSince if non-zero, the date in milliseconds since the epoch. Messages are considered if they were created after the milliseconds.
     */
    suspend fun fetchMessagesOrNull(
        key: String = "0",
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        chatId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        descending: Boolean = true,
        updatedSince: Long? = null
    ): List<Message>? {
        // The key parameter is never forwarded.
        return chatClient.fetchMessagesOrNull(
            accountId = accountId,
            chatId = chatId,
            start = start,
            limit = limit,
            keyword = keyword,
            descending = descending,
            updatedSince = updatedSince
        )
    }

    suspend fun addMessage(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        chatId: Long,
        comment: String,
        assetIds: List<Long>? = null
    ): Message {
        // assetIds are sent as the message's attachment ids, and null means no attachments.
        return chatClient.addMessage(
            accountId = accountId
            , chatId = chatId
            , comment = comment
            , assetIds = assetIds
        )
    }

    suspend fun getAttachment(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        attachmentId: Long
    ): Attachment {
        return chatClient.getAttachment(
            accountId = accountId, attachmentId = attachmentId
        )
    }

    suspend fun createAttachment(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        caption: String? = null,
        contentPath: String? = null,
        attachedContentPath: String? = null
    ): Attachment {
        return chatClient.createAttachment(
            accountId = accountId,
            caption = caption,
            contentPath = contentPath,
            attachedContentPath = attachedContentPath
        )
    }

    //////////////////////////////////// DELETE

    // leaves a chat or, for group chat owner, delete chat
    suspend fun leaveOrDeleteChat(
        chat: Chat,
        accountId: Long = loggedInUserProvider.loggedInUser.id
    ): Boolean {
        // The owner flag compares the given accountId with the chat owner. The last flag is true
        // for every chat type other than single.
        val result =
            chatClient.leaveOrDeleteChat(
                accountId,
                chat.id,
                accountId == chat.owner.id,
                chat.chatType != Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
            )
        return result
    }

    /**
     * Deletes the chat (the owner's way out of it).
     */
    suspend fun deleteChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        chatId: Long
    ): Boolean {
        return chatClient.leaveOrDeleteChat(accountId, chatId, isOwner = true, isGroup = true)
    }

    /**
     * Leaves the chat (a member's way out of it).
     */
    suspend fun leaveChat(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        chatId: Long
    ): Boolean {
        return chatClient.leaveOrDeleteChat(accountId, chatId, isOwner = false, isGroup = true)
    }

    /**
     * Call to get the heyyep chat link.
     *
     * @param heyyep_domain_url Heyyep domain url.
     * @param heyyep_authorization_token Heyyep authorization token.
     */
    override suspend fun generateHeyyepChatLink(
        heyyep_domain_url: String,
        heyyep_authorization_token: String
    ): HeyyepResult {
        return chatClient.generateHeyyepChatLink(
            heyyep_domain_url = heyyep_domain_url
            , heyyep_authorization_token = heyyep_authorization_token
        )
    }

    /**
     * This repository holds no state of its own, so there is nothing to clear.
     */
    override fun clearCache() {
    }

    /**
     * Call to get all users in a chat's group.
     *
     * @param [chatId] chat id.
     * @param [adminsOnly] whether to include non-admin as well as admin chat users.
     * @param [pendingOnly] whether to include users with already-accepted invites as well as pending invites.
     */
    suspend fun getAllMembersOfChat(
        accountId: Long,
        chatId: Long,
        adminsOnly: Boolean = false,
        pendingOnly: Boolean = false
    ): List<Connection> {
        // Both filters default to false, which returns admins and non-admins with accepted and
        // pending invites.
        return chatClient.getAllMembersOfChat(
            accountId = accountId,
            chatId = chatId,
            adminsOnly = adminsOnly,
            pendingOnly = pendingOnly
        )
    }

    // TODO: MAKE SURE THAT THE RETURN VALUE CAN BE HANDLED
    suspend fun syncMembersBetweenChatAndLinked(
        chatId: Long
        , linkedId: Long
        , audienceIdForSync: Long
        , audienceOperatorForSync: AudienceOperator = AudienceOperator.OR
    ): Boolean {
        // Membership is synced through the given audience, and audiences are combined with OR
        // unless another operator is passed.
        return chatClient.syncMembersBetweenChatAndLinked(
            chatId = chatId
            , linkedId = linkedId
            , audienceIdForSync = audienceIdForSync
            , audienceOperatorForSync = audienceOperatorForSync
        )
    }

    @Deprecated("see syncMembersBetweenChatAndLinked")
    suspend fun syncMembersBetweenChatAndOther(
        chatId: Long
        , chatOwnerId: Long
        , otherId: Long
        , otherOwnerId: Long
    ): Boolean {
        return chatClient.syncMembersBetweenChatAndOther(
            chatId = chatId
            , chatOwnerId = chatOwnerId
            // chat of X sync to other of Y
            , otherId = otherId
            , otherOwnerId = otherOwnerId
        )
    }

    /////////////////////////////////////// END
}
