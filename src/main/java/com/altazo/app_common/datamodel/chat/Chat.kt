/*
 * Builds a chat model from either an album response or a stored chat joiner, then derives
 * per-viewer display values from it. The album constructor copies each field, using a default when
 * a value is null. It may add the other party of a 1:1 chat from JSON metadata and picks the
 * newest comment as the latest message. It then overwrites title and cover through getTitle and
 * getCoverImage, using the logged-in account id. For 1:1 chats with exactly two members, title,
 * handle, name and cover come from the first member whose account id differs from the viewer's.
 * Equality and hashing depend on id alone.
 */
package com.altazo.app_common.datamodel.chat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.ConnectionResponse

/**
 * Only id sits in the primary constructor, so the generated copy, componentN and toString cover id
 * alone, and every other field keeps its default in a copy.
 */
data class Chat(
    var id: Long = -1,

) {
    var latestMessage: Message = Message()
    var owner: User = User()
    var members: List<Connection> = listOf()
    var title: String = ""
    var chatType: String = ""
    var linkedId: Long = -1
    var linkedType: String = ""
    var linkedJson: String = ""
    var coverPhotoFullUrl: String = ""
    var memberCount: Int = 0
    var isMember: Boolean = false
    var isAdmin: Boolean = false
    var createdDate: Long = 0
    var updatedDate: Long = 0

    /**
     * Delegates to the Gson-taking constructor with the SDK's shared Gson instance.
     */
    constructor(album: AlbumFullResponse?): this(Altazo.getInstance().gson, album)

    /**
     * A null album leaves id at -1, which isValid reports as invalid.
     */
    constructor(gson: Gson, album: AlbumFullResponse?): this(album?.albumId ?: -1) {
        owner = User.from(album?.owner)
        memberCount = album?.userCount ?: 0
        title = album?.title ?: ""
        chatType = album?.albumType ?: ""
        isMember = album?.isAlbumMember ?: false
        isAdmin = album?.isAlbumAdmin ?: false
        members = album?.connections?.map { Connection(it) } ?: listOf()
        // A 1:1 chat listing only one member may carry the other party in its metadata
        if (isOneOnOne() && members.size == 1 && !(album?.metaData.isNullOrBlank())) {
            val connection = parseOneOnOneMetaData(gson, album?.metaData ?: "")
            // The parsed party is added only if it passes isValid and its account id is not
            // already listed, so a successful parse brings members to two and enables the
            // two-member branches below.
            if (connection.isValid() && members.none { connection.connectionAccountId == it.connectionAccountId }) {
                members += connection
            }
        }
        linkedId = album?.linkedObjectId ?: -1
        linkedType = album?.linkedObjectType ?: ""
        linkedJson = album?.linkedObjectResponse ?: ""
        coverPhotoFullUrl = album?.coverAsset?.fullURL ?: ""
        // Picks the comment with the greatest createdDate; null or empty comments give an empty
        // Message.
        latestMessage = album?.comments?.sortedByDescending { it.createdDate }?.take(1)?.map { Message(it) }?.firstOrNull() ?: Message()
        createdDate = album?.dateCreated ?: 0
        updatedDate = album?.dateUpdated ?: 0

        // Must run after members and chatType are set, since both getters read them; with no
        // fallback, chats that are not two-member 1:1 chats keep the album title and cover.
        title = getTitle(AccountHelp.accountIdSafe())
        coverPhotoFullUrl = getCoverImage(AccountHelp.accountIdSafe())
    }


    fun isValid(): Boolean {
        return id != -1L
    }

    fun getTitle(loggedInUserId: Long = -1, fallback: String = ""): String {
        if (isOneOnOne()) {
            // Example: members with account ids 5 and 9 and viewer 5 leave only 9, so its name is
            // returned; with the default viewer -1 nothing is filtered and member 5's name is
            // used.
            return if (members.size == 2) {
                return otherMembers(loggedInUserId)[0].name
            } else if (fallback.isNotBlank()) {
                fallback
            } else {
                title
            }
        } else {
            return title
        }
    }

    /**
     * Unlike getTitle, this returns an empty string rather than the title for group chats and when
     * no fallback is given.
     */
    fun getHandle(loggedInUserId: Long = -1, fallback: String = ""): String {
        if (isOneOnOne()) {
            return if (members.size == 2) {
                return otherMembers(loggedInUserId)[0].handle
            } else if (fallback.isNotBlank()) {
                fallback
            } else {
                ""
            }
        } else {
            return ""
        }
    }

    fun getName(loggedInUserId: Long = -1, fallback: String = ""): String {
        if (isOneOnOne()) {
            return if (members.size == 2) {
                return otherMembers(loggedInUserId)[0].name
            } else if (fallback.isNotBlank()) {
                fallback
            } else {
                ""
            }
        } else {
            return ""
        }
    }

    /**
     * Same branching as getTitle, but returns the other member's photo or the stored cover URL.
     */
    fun getCoverImage(loggedInUserId: Long = -1, fallback: String = ""): String {
        if (isOneOnOne()) {
            return if (members.size == 2) {
                return otherMembers(loggedInUserId)[0].photoUrl
            } else if (fallback.isNotBlank()) {
                fallback
            } else {
                coverPhotoFullUrl
            }
        } else {
            return coverPhotoFullUrl

        }
    }

    fun otherMembers(loggedInUserId: Long): List<Connection> {
        // The local members shadows the property; the filter keeps every member whose account id
        // differs from the viewer's.
        val members = members.filter { loggedInUserId != it.connectionAccountId }
        return members
    }

    fun isInMemberList(userId: Long): Boolean {
        return members.any { userId == it.connectionAccountId }
    }

    fun isOneOnOne(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
    }

    fun isGroupChat(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_GROUP
    }

    /**
     * Chats with the same id are equal even if their other fields differ, and hashCode uses the
     * same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Chat) return false

        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        val TAG = Chat::class.java.simpleName

        /**
         * Copies stored chat fields directly; the latest message is wrapped with an empty User as
         * owner and no attachments.
         */
        fun fromChatJoiner(chatJoiner: ChatJoiner): Chat {
            val chat = Chat(id = chatJoiner.chat.chatId)
            chat.linkedId = chatJoiner.chat.linkedId
            chat.linkedType = chatJoiner.chat.linkedType
            chat.isMember = chatJoiner.chat.isMember
            chat.isAdmin = chatJoiner.chat.isAdmin
            chat.memberCount = chatJoiner.chat.memberCount
            chat.members = chatJoiner.members.map { Connection(it) }
            chat.title = chatJoiner.chat.title
            chat.chatType = chatJoiner.chat.chatType
            chat.coverPhotoFullUrl = chatJoiner.chat.coverPhotoFullUrl
            chat.owner = User.from(chatJoiner.owner)
            if (chatJoiner.latestMessage != null) {
                chat.latestMessage = Message.toMessage(
                    messageJoiner = MessageJoiner(
                        message = chatJoiner.latestMessage!!,
                        owner = UserEntity.fromUser(user = User()),
                        attachments = listOf()
                    )
                )
            }
            return chat
        }

        /**
         * Reads the metadata as a JSON array of connection responses and uses only its first
         * element. An empty array, or any error thrown while parsing or reading the result, yields
         * a default Connection, which the album constructor screens with isValid.
         */
        fun parseOneOnOneMetaData(gson: Gson, metaData: String): Connection {
            try {
                val items: List<ConnectionResponse> = gson.fromJson(metaData, object : TypeToken<List<ConnectionResponse>>() {}.type)
                if (items.isNotEmpty()) {
                    return Connection(connection = items[0])
                }
            } catch (t: Throwable) {
                LogCat.e(TAG, "Failed to parse 1:1 chat metaData for connection. metaData = $metaData")
            }
            return Connection()
        }

    }

}
