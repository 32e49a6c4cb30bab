/*
 * Finds, creates and manages chats by running the album, note, asset, permission and connection
 * calls this class inherits. A one-to-one chat is looked up by its exact title under the caller's
 * account, then under the other account, and is created only if neither search finds it. A linked
 * chat is tied to a content album by a link stored on each side, and its membership comes from the
 * content album's group audiences. Single-object methods return an empty Chat, Message or
 * Attachment on failure. The list methods ending in OrNull return null on failure, so an empty
 * list means the request worked and found nothing.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.group.GroupMetaData
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IConnectionClient
import com.altazo.common.api.INoteClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.datamodel.interfaces.IHeyyepChatGenerator
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.compose.utility.chat.ChatUtils
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps chats onto albums, messages onto notes, attachments onto assets and chat members onto album
 * permissions, using the Altazo client interfaces this class implements.
 */
class ChatClient @Inject constructor(
    override val altazo: Altazo,
    private val applicationRepository: ApplicationRepository
) : IAlbumClient, INoteClient, IUserPermissionClient, IAssetClient, IHeyyepChatGenerator, IConnectionClient, IAltazoClient {

    companion object {
        /**
         * Log tag for the back-link failure in createOrGetLinkedChat.
         */
        val TAG = "ChatClient"
    }

    override suspend fun generateHeyyepChatLink(
        heyyep_domain_url: String,
        heyyep_authorization_token: String
    ): HeyyepResult {
        // Runs generateHeyyepChatLinkBody on the IO dispatcher and passes this client as the
        // IAltazoClient it should call through.
        return withContext(Dispatchers.IO) {
            generateHeyyepChatLinkBody(
                heyyep_domain_url = heyyep_domain_url,
                heyyep_authorization_token = heyyep_authorization_token,
                iAltazoClient = this@ChatClient
            )
        }
    }

    /**
     * create one-to-one chat with given [user]
     * if exists - return one-to-one chat with given [user]
     *
     * @return
     * valid: Chat
     * invalid: empty Chat
     */
    suspend fun createOrGetOneOnOneChat(
        accountId: Long,
        user: User,
        title: String = ChatUtils.createOneToOneTitle(accountId, user.id),
        categoryFilterIds: List<Long>? = null
    ): Chat = createOrGetOneOnOneChat(accountId, user.id, title, categoryFilterIds)

    /**
     * create one-to-one chat with given [otherAccountId]
     * if exists - return one-to-one chat with given [otherAccountId]
     *
     * @return
     * valid: Chat
     * invalid: empty Chat
     */
    suspend fun createOrGetOneOnOneChat(
        accountId: Long,
        otherAccountId: Long,
        title: String = ChatUtils.createOneToOneTitle(accountId, otherAccountId),
        categoryFilterIds: List<Long>? = null
    ): Chat {
        // A lookup that fails or finds nothing both come back as null, so in either case the code
        // goes on to try creating the chat.
        return getOneOnOneChatOrNull(
            accountId,
            otherAccountId,
            title,
            categoryFilterIds
        ) ?: createOneOnOneChat(
            accountId,
            otherAccountId,
            title,
            categoryFilterIds
        )
    }

    /**
     * get one-to-one chat with given [user] or null if not exists
     */
    suspend fun getOneOnOneChatOrNull(
        accountId: Long,
        user: User,
        title: String = ChatUtils.createOneToOneTitle(accountId, user.id),
        categoryFilterIds: List<Long>? = null
    ): Chat? {
        // Only the user's id is used, both here and for the default title.
        return getOneOnOneChatOrNull(accountId, user.id, title, categoryFilterIds)
    }

    /**
     * get one-to-one chat with given [otherAccountId] or null if not exists
     */
    suspend fun getOneOnOneChatOrNull(
        accountId: Long,
        otherAccountId: Long,
        title: String = ChatUtils.createOneToOneTitle(accountId, otherAccountId),
        categoryFilterIds: List<Long>? = null
    ): Chat? {
        // Searches only the 10 most recently updated single-chat albums that match the title
        // keyword. A matching chat that ranks below those 10 is not seen here.
        val albumResponse =
            searchAlbums(
                accountId = accountId,
                keyword = title,
                filter = listOf(Ownership.MINE, Ownership.SHARED),
                albumType = listOf(Constants.LIST_CONTENT_TYPE_CHAT_SINGLE),
                sortField = AlbumApiMap.ALBUM_UPDATED,
                limit = 10,
                start = 0,
                categoryFilterIds = categoryFilterIds,
                searchMode = SearchIndexMode.RDS
            )

        // If the caller's search fails, the method returns null at once and does not search the
        // other account.
        if (albumResponse.isValid.not()) return null

        // The keyword search can return chats whose titles only resemble this one. Only an item whose title equals the title exactly counts as the chat.
        var chatAlbum = albumResponse.items.firstOrNull { it.title == title }

        // The chat may only be visible from the other member's account, so the same search is
        // repeated with otherAccountId as the searching account.
        if (chatAlbum == null) {
            val otherAlbumResponse =
                searchAlbums(
                    accountId = otherAccountId,
                    keyword = title,
                    filter = listOf(Ownership.MINE, Ownership.SHARED),
                    albumType = listOf(Constants.LIST_CONTENT_TYPE_CHAT_SINGLE),
                    sortField = AlbumApiMap.ALBUM_UPDATED,
                    limit = 10,
                    start = 0,
                    categoryFilterIds = categoryFilterIds,
                    searchMode = SearchIndexMode.RDS
                )

            // If this second search fails, chatAlbum stays null and the method returns null.
            if (otherAlbumResponse.isValid) {
                chatAlbum = otherAlbumResponse.items.firstOrNull { it.title == title }
            }
        }

        return if (chatAlbum == null) null else Chat(chatAlbum)
    }

    /**
     * The steps run in a fixed order: connect to the other account, create the private album, add
     * the other account as a member, then re-fetch the chat. Each step depends on the one before,
     * and any failure returns an empty Chat. Nothing created by an earlier step is undone.
     */
    private suspend fun createOneOnOneChat(
        accountId: Long,
        otherAccountId: Long,
        title: String = ChatUtils.createOneToOneTitle(accountId, otherAccountId),
        categoryFilterIds: List<Long>? = null
    ): Chat {
        // Add connection with the other user
        val connectionResponse = addOrUpdateConnection(
            accountId = accountId,
            connectionAccountId = otherAccountId
        )

        // The connection has to point at the other account
        if (
            connectionResponse.item.connectionAccountId == null ||
            connectionResponse.item.connectionAccountId != otherAccountId
        ) return Chat()

        // Create chat between me and the other user
        val metaData = gson.toJson(listOf(connectionResponse.item))
        // The single-chat type is the same type that getOneOnOneChatOrNull searches for, so a chat
        // created here can be found by that lookup later.
        val contentType = Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
        // The album is private and has public read, write and add turned off, so only added
        // members can reach it.
        val visibility = Visibility.PRIVATE
        // The chat's metaData holds the connection record as a one-element JSON list.
        val chat = createAlbum(
            accountId = accountId,
            metaData = metaData,
            title = title,
            albumType = contentType,
            anonymous = false,
            publicRead = false,
            publicWrite = false,
            publicAdd = false,
            visibility = visibility,
            categoryFilterIds = categoryFilterIds
        )

        if (chat.isValid.not()) return Chat()

        // albumId of the create response is the new chat's id, which the next calls use.
        val chatId = chat.albumId

        // ...add the other user to the chat
        val added = addUsersToChat(accountId, chatId, listOf(otherAccountId))
        // ...verify that the other user was successfully added before returning the chat
        if (added) return getChat(accountId, chatId)

        // The album exists at this point, but adding the other member failed, so the caller gets
        // an empty Chat.
        return Chat()
    }

    /**
     * Create a [Chat] linked to the album with given [contentId].
     * If an existing [Chat] is linked to the album, this function returns the existing [Chat]
     *
     * @return
     * valid: Chat
     * invalid: empty Chat
     */
    suspend fun createOrGetLinkedChat(
        accountId: Long,
        contentId: Long,
        chatType: String,
        categoryFilterIds: List<Long>? = null
    ): Chat {
        // Loads the content album with its link fields, metadata, owner, permissions and cover,
        // which the rest of this method reads.
        val contentAlbumResponse = getAlbum(
            accountId = accountId,
            albumId = contentId,
            connectionPreviewSize = 10,
            audiencePreviewSize = 1,
            likePreviewSize = 1,
            notePreviewSize = 10,
            assetPreviewSize = 3
        )

        if (contentAlbumResponse.isValid.not()) return Chat()

        var chat = Chat()
        // A linkedObjectId of -1 means the album has no link, and only links of type "ALBUM" are
        // followed.
        if (contentAlbumResponse.linkedObjectId != -1L &&
            contentAlbumResponse.linkedObjectType == "ALBUM"
        ) {
            // If an existing Chat is linked to the album, use that
            chat = getChat(accountId, contentAlbumResponse.linkedObjectId)
        }

        // If there is no link, or the linked chat can no longer be loaded, the code falls through
        // and creates a new chat.
        if (chat.isValid()) return chat

        // Extract the group ids associated with the given album
        val groupMetaData = GroupMetaData(gson, contentAlbumResponse.metaData)
        // The group audience id is always included, and the multiverse audience id is added below
        // when present.
        val linkedIds = mutableListOf<Long>(groupMetaData.groupAudienceId)
        // Copies the caller's list so that adding the multiverse filter never changes it. If the
        // caller passed null, this stays null and no filter is added.
        val categoryFilterId = categoryFilterIds?.toMutableList()

        // When groupMultiverse is valid, its audience is added to the linked ids and its filterId
        // to the category filters.
        if (groupMetaData.groupMultiverse.isValid) {
            // Add the multiverse ids as well if it's available
            linkedIds.add(groupMetaData.groupMultiverse.audienceId)
            categoryFilterId?.add(groupMetaData.groupMultiverse.filterId)
        }

        // The chat is created under the content album's owner, not the caller. It copies the
        // album's title, cover asset, public permissions and visibility, and its members come from
        // the linked audiences.
        val createResponse = createAlbum(
            accountId = contentAlbumResponse.owner.accountId,
            title = contentAlbumResponse.title,
            assetId = contentAlbumResponse.coverAsset.assetId,
            albumType = chatType,
            publicRead = contentAlbumResponse.publicPermissions.canRead(),
            publicWrite = contentAlbumResponse.publicPermissions.canWrite(),
            publicDelete = contentAlbumResponse.publicPermissions.canDelete(),
            publicAdd = contentAlbumResponse.publicPermissions.canAdd(),
            visibility = contentAlbumResponse.visibility,
            metaData = "",
            categoryFilterIds = categoryFilterId,
            audienceIds = linkedIds,
            includeAudiencesAsMembers = true,
            // Link the album to the chat and vice-versa, to help with determining the connection
            // between them
            linkedObjectType = "ALBUM",
            linkedObjectId = contentAlbumResponse.albumId
        )

        if (createResponse.isValid.not()) return Chat()

        // Writes the new chat's id onto the content album so that a later call can find the chat
        // through the link.
        val updateResponse = updateAlbum(
            accountId = contentAlbumResponse.owner.accountId,
            albumId = contentAlbumResponse.albumId,
            linkedObjectType = "ALBUM",
            linkedObjectId = createResponse.albumId
        )

        // A failed back-link is only logged and the new chat is still returned. Because the
        // content album then has no link, a later call will create another chat.
        if (updateResponse.isValid.not()) {
            LogCat.e(
                TAG,
                "Failed to update linked album (${contentAlbumResponse.albumId}) " +
                    "with new chat album (${createResponse.albumId}) as it's linkedObjectId"
            )
        }

        // The chat is re-fetched with the caller's account, so the caller must be able to read a
        // chat owned by the content album's owner.
        return getChat(accountId, createResponse.albumId)
    }

    /**
     * Returns an empty Chat when the album can't be loaded, so callers check isValid() instead of
     * handling null.
     */
    suspend fun getChat(accountId: Long, chatId: Long): Chat {
        val chatResponse = getAlbum(
            accountId = accountId,
            albumId = chatId,
            connectionPreviewSize = 10,
            audiencePreviewSize = 1,
            likePreviewSize = 1,
            notePreviewSize = 10
        )

        return if (chatResponse.isValid) Chat(chatResponse) else Chat()
    }

    /**
     * Converts the Chat and Users to ids and delegates to the id-based overload.
     */
    suspend fun addUsersToChat(accountId: Long, chat: Chat, users: List<User>): Boolean {
        val chatId = chat.id
        val userIds = users.map { it.id }

        return addUsersToChat(accountId, chatId, userIds)
    }

    /**
     * isAdmin and isPending are passed through as given, including null. The method returns true
     * only if the permission request succeeded.
     */
    suspend fun addUsersToChat(
        accountId: Long,
        chatId: Long,
        userIds: List<Long>,
        isAdmin: Boolean? = null,
        isPending: Boolean? = null
    ): Boolean {
        val result = addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = chatId,
            connectionAccountIds = userIds,
            pending = isPending,
            admin = isAdmin
        )

        return result.isValid
    }

    /**
     * Returns null when the search fails and an empty list when it succeeds with no matches, so
     * callers can tell the two apart.
     */
    suspend fun fetchChatsOrNull(
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String?,
        sortField: AlbumApiMap,
        descending: Boolean,
        updatedSince: Long?,
        chatTypes: List<String>,
        searchMode: SearchIndexMode,
        ownershipFilters: List<Ownership>,
        categoryFilterIds: List<Long>? = null
    ): List<Chat>? {
        // Move the "updated since" bound past the last seen item, in the search index's precision
        val updatedSinceMillis = updatedSince?.plus(
            if (searchMode == SearchIndexMode.RDS) {
                // For example, an updatedSince of 5000 becomes 5001 in RDS mode and 6000 in any
                // other mode, and a null updatedSince stays null.
                1
            } else {
                1000
            }
        )

        val chatsResponse = searchAlbums(
            accountId = accountId,
            keyword = keyword,
            filter = ownershipFilters,
            albumType = chatTypes,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            updatedSince = updatedSinceMillis,
            categoryFilterIds = categoryFilterIds,
            // Chat(album) names a 1:1 chat by its other member and shows its latest comment
            notePreviewSize = 10,
            connectionPreviewSize = 10,
            searchMode = searchMode
        )

        // Each returned album becomes a Chat, in the order the search returned them.
        if (chatsResponse.isValid.not()) return null

        return chatsResponse.items.map { Chat(it) }
    }

    suspend fun fetchMessagesOrNull(
        accountId: Long,
        chatId: Long,
        start: Int,
        limit: Int,
        keyword: String?,
        descending: Boolean,
        updatedSince: Long?
    ): List<Message>? {
        // Always adds 1 ms, so the message whose timestamp equals updatedSince is left out of the
        // results.
        val updatedSinceMillis = updatedSince?.plus(1)

        // Messages are the notes attached to the chat album, sorted by creation time in the
        // direction set by descending.
        val messageResponse =
            searchNotes(
                accountId = accountId,
                notableType = ClassNameApiMap.ALBUM,
                notableId = chatId,
                keyword = keyword,
                sortField = NoteApiMap.CREATED,
                descending = descending,
                updatedSince = updatedSinceMillis,
                start = start,
                limit = limit
            )

        // Returns null on failure, and a list that may be empty on success.
        if (messageResponse.isValid.not()) return null

        return messageResponse.items.map { Message(it) }
    }

    suspend fun getAttachment(accountId: Long, attachmentId: Long): Attachment {
        val assetResponse = getAsset(accountId = accountId, assetId = attachmentId)

        // Returns an empty Attachment when the asset can't be loaded. When it can, the response is
        // cast to AssetResponse before it is wrapped.
        return if (assetResponse.isValid) Attachment(assetResponse as AssetResponse) else Attachment()
    }

    suspend fun createAttachment(
        accountId: Long,
        caption: String? = null,
        contentPath: String? = null,
        attachedContentPath: String? = null
    ): Attachment {
        // The caption and both paths are optional and are passed to createAsset unchanged.
        val assetResponse = createAsset(
            accountId = accountId,
            caption = caption,
            contentPath = contentPath,
            attachedContentPath = attachedContentPath
        )

        // Returns an empty Attachment when the asset could not be created.
        return if (assetResponse.isValid) Attachment(assetResponse) else Attachment()
    }

    suspend fun addMessage(
        accountId: Long,
        chatId: Long,
        comment: String,
        assetIds: List<Long>? = null
    ): Message {
        // A message is a note on the chat album. assetIds attaches assets that were created
        // earlier, for example with createAttachment.
        val messageResponse =
            createNote(
                accountId = accountId,
                notableType = ClassNameApiMap.ALBUM,
                notableId = chatId,
                comment = comment,
                assetIds = assetIds
            )

        // Returns an empty Message when the note could not be created.
        return if (messageResponse.isValid) Message(messageResponse) else Message()
    }

    suspend fun leaveOrDeleteChat(
        accountId: Long,
        chatId: Long,
        isOwner: Boolean,
        isGroup: Boolean
    ): Boolean {
        // The owner deletes the chat album for every member, while anyone else only leaves it.
        val result = if (isOwner) {
            deleteAlbum(accountId = accountId, albumId = chatId)
        } else {
            leaveAlbum(accountId = accountId, albumId = chatId)
        }

        return result.isValid
    }

    /**
     * Collects every member by requesting pages of 100 and recursing with start moved forward by
     * the count just received. For example, 250 members take three calls, starting at 0, 100 and
     * 200.
     */
    suspend fun getAllMembersOfChat(
        accountId: Long,
        chatId: Long,
        adminsOnly: Boolean = false,
        pendingOnly: Boolean = false,
        start: Int = 0
    ): List<Connection> {
        val chatMembers = mutableListOf<Connection>()

        // The search result is not checked for validity, so a failed page adds whatever items the
        // response holds.
        val result = searchPermissions(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = chatId,
            pending = pendingOnly,
            admin = adminsOnly,
            start = start,
            limit = 100
        )

        chatMembers.addAll(result.items.map { Connection(it) })

        // When the server reports no more results, the recursion stops.
        if (result.hasMoreResults().not()) return chatMembers

        chatMembers.addAll(
            getAllMembersOfChat(
                accountId,
                chatId,
                adminsOnly,
                pendingOnly,
                start + result.count
            )
        )

        return chatMembers
    }

    /**
     * Syncs membership by giving each album the same audience and including its members, with the
     * application's executive account doing the update. An id of -1 skips that album and counts as
     * a success.
     */
    suspend fun syncMembersBetweenChatAndLinked(
        chatId: Long,
        linkedId: Long,
        audienceIdForSync: Long,
        audienceOperatorForSync: AudienceOperator = AudienceOperator.OR
    ): Boolean {
        val chatSyncSuccess: Boolean = if (chatId == -1L) true else {
            val response = updateAlbum(
                accountId = applicationRepository.getExecutiveId(),
                albumId = chatId,
                audienceIds = listOf(audienceIdForSync),
                includeAudiencesAsMembers = true,
                audienceOperator = audienceOperatorForSync
            )
            response.isValid
        }

        // This update runs even if the chat update above failed.
        val linkedSyncSuccess: Boolean = if (linkedId == -1L) true else {
            val response = updateAlbum(
                accountId = applicationRepository.getExecutiveId(),
                albumId = linkedId,
                audienceIds = listOf(audienceIdForSync),
                includeAudiencesAsMembers = true,
                audienceOperator = audienceOperatorForSync
            )
            response.isValid
        }

        // Returns true only if both sides succeeded or were skipped.
        return chatSyncSuccess && linkedSyncSuccess
    }

    @Deprecated("see syncMembersBetweenChatAndLinked")
    suspend fun syncMembersBetweenChatAndOther(
        chatId: Long,
        chatOwnerId: Long,
        otherId: Long,
        otherOwnerId: Long
    ): Boolean {
        // Builds the two-way difference between the member lists, matching members by
        // connectionAccountId, and adds each side's missing members to the other using that album
        // owner's account.
        val chatMembers = getAllMembersOfChat(chatOwnerId, chatId)

        val otherMembers = getAllMembersOfChat(otherOwnerId, otherId)

        val missingFromChatMembers =
            otherMembers.filter { otherMember ->
                chatMembers.none { chatMember ->
                    chatMember.connectionAccountId == otherMember.connectionAccountId
                }
            }

        val missingFromOtherMembers =
            chatMembers.filter { chatMember ->
                otherMembers.none { otherMember ->
                    otherMember.connectionAccountId == chatMember.connectionAccountId
                }
            }

        // Both add calls run even when the first one fails.
        val missingChatResult =
            addMissingMembersToChat(missingFromChatMembers, chatId, chatOwnerId)
        val otherResult =
            addMissingMembersToChat(missingFromOtherMembers, otherId, otherOwnerId)

        return missingChatResult && otherResult
    }

    /**
     * Splits members into pending, admin and neither, then adds each group with its own flag. A
     * member who is both pending and admin is in both groups, so that member is added twice.
     */
    suspend fun addMissingMembersToChat(
        users: List<Connection>,
        chatId: Long,
        chatOwnerId: Long
    ): Boolean {
        val pendingUsers = users.filter { it.isPending }
        val adminUsers = users.filter { it.isAdmin }
        // Uses Connection equality, so a member counts as normal only when it equals no pending or
        // admin entry.
        val normalUsers = users.filter { pendingUsers.contains(it).not() && adminUsers.contains(it).not() }

        // Each empty group is skipped and counts as a success.
        val pendingUserResult = if (pendingUsers.isEmpty()) true else {
            addUsersToChat(
                chatOwnerId,
                chatId,
                pendingUsers.map { it.connectionAccountId },
                isPending = true
            )
        }

        val adminUserResult = if (adminUsers.isEmpty()) true else {
            addUsersToChat(
                chatOwnerId,
                chatId,
                adminUsers.map { it.connectionAccountId },
                isAdmin = true
            )
        }

        val normalUserResult = if (normalUsers.isEmpty()) true else {
            addUsersToChat(
                chatOwnerId,
                chatId,
                normalUsers.map { it.connectionAccountId }
            )
        }

        // Returns true only when every non-empty group was added.
        return pendingUserResult && adminUserResult && normalUserResult
    }
}
