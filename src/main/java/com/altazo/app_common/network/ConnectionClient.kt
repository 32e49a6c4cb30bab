package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.api.IConnectionClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.PermissionableType
import javax.inject.Inject

/**
 * Connection Client
 */
class ConnectionClient @Inject constructor(
    override val altazo: Altazo,
    private val followableClient: IWorksOnFollowable = FollowableClient(altazo),
    private val friendableClient: IWorksOnFriendable = FriendableClient(altazo)
): IAltazoClient, IUserPermissionClient, IConnectionClient, IWorksOnFollowable, IWorksOnFriendable {
    /**
     * Fetch the connections of an account
     *
     * @param accountId Your account Id
     * @param start Result offset. Results are paged
     * @param limit Result size. Results are paged
     * @param filters Optional connection filters
     * @param location Optional location
     * @return List of Connection objects, empty if the response is not valid
     */
    suspend fun fetchConnectionList(
        accountId: Long,
        start: Int,
        limit: Int,
        filters: List<ConnectionApiMap>? = null,
        location: Location? = null
    ) : List<Connection> {
        val connectionResponse = getConnections(
            start = start,
            limit = limit,
            accountId = accountId,
            filter = filters,
            location = location
        )

        // An invalid response gives the same empty list as an account with no connections, so
        // failures are not reported to the caller.
        if (connectionResponse.isValid()) {
            return connectionResponse.items.map { Connection(it) }
        }

        return listOf()
    }

    /**
     * Fetch the members of an album, as connections
     */
    suspend fun fetchMemberList(accountId: Long, contentId: Long, pending: Boolean, start: Int, limit: Int) : List<Connection> {
        // Members are read from the permissions on the album contentId; pending selects which
        // permissions are searched. Paging follows start and limit.
        val response = searchPermissions(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = contentId,
            pending = pending,
            start = start,
            limit = limit
        )

        // Stays empty when the response is invalid, so a failure looks like an album with no
        // members.
        val results = mutableListOf<Connection>()
        if (response.isValid()) {
            results.addAll(response.getItems().map { Connection(it) } )
        }
        // Returns a read-only copy so callers cannot change the working list.
        return results.toList()
    }

    /**
     * Looks up this account's connection to connectionAccountId; never returns null.
     */
    suspend fun getConnection(accountId: Long, connectionAccountId: Long): Connection {
        val response = getConnections(
            accountId = accountId,
            connectionAccountId = connectionAccountId
        )

        // The filter asks the server for one account, but the result is still matched on
        // connectionAccountId, so another entry in the response is never returned. The match runs
        // before the validity check; an invalid response is rejected below either way.
        val connectionInfo = response.items.firstOrNull { it.getConnectionAccountId() == connectionAccountId }
        return if(response.isValid() && connectionInfo != null) {
            Connection(connectionInfo)
        } else {
            // A missing match and an invalid response both give a default Connection, so callers
            // cannot tell "not connected" from a failed request.
            Connection() //return empty value
        }
    }

    /**
     * Perform all the actions needed within the SDK and inside the object
     * to follow the `IFollowable` object
     */
    override suspend fun performFollowOn(followable: IFollowable): Boolean
            = followableClient.performFollowOn(followable)

    /**
     * Perform all the actions needed within the SDK and inside the object
     * to unfollow the `IFollowable` object
     */
    override suspend fun performUnFollowOn(followable: IFollowable): Boolean
            = followableClient.performUnFollowOn(followable)

    /**
     * Perform all actions to request friendship with the `IFriendable`
     */
    override suspend fun performRequestFriendship(myAccountId: Long, friendable: IFriendable): Boolean
            = friendableClient.performRequestFriendship(myAccountId, friendable)

    /**
     * Perform all actions to accept friendship with the `IFriendable` from the
     * `myAccountId` account
     */
    override suspend fun performAcceptFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
            = friendableClient.performAcceptFriendshipRequest(myAccountId, friendable)

    /**
     * Perform all actions to reject friendship with the `IFriendable` from the
     * `myAccountId` account
     */
    override suspend fun performRejectFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
            = friendableClient.performRejectFriendshipRequest(myAccountId, friendable)

    /**
     * Perform all actions to remove the friendship with the `IFriendable`
     */
    override suspend fun performRemoveFriendshipRequest(myAccountId: Long, friendable: IFriendable): Boolean
            = friendableClient.performRemoveFriendshipRequest(myAccountId, friendable)

    /**
     * Perform all actions to unfriend the `IFriendable`
     */
    override suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable): Boolean
            = friendableClient.performUnfriend(myAccountId, friendable)
}
