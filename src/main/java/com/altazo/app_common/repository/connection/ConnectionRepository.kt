/*
 * Serves paged lists of connections and of content members from ConnectionClient, and keeps pages
 * in one in-memory map keyed by a caller-chosen string. fetchConnectionList and fetchMembersList
 * use the same map and the same default key "0", so the two kinds of list overwrite each other
 * unless callers pass different keys. clearCache empties the map. The follow and friendship calls
 * forward straight to the client and do not read or change the cache, so a cached list can go
 * stale after them until clearCache runs.
 */
package com.altazo.app_common.repository.connection

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.network.ConnectionClient
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ConnectionApiMap
import javax.inject.Inject

class ConnectionRepository @Inject constructor(private val connectionClient: ConnectionClient) :
    IRepository, IWorksOnFollowable, IWorksOnFriendable {

    /**
     * Each list holds the items for its key in order from start 0. Pages are appended only when
     * they continue the list, so the index of an item equals its start offset.
     */
    val connectionCache: MutableMap<String, ArrayList<Connection>> = LinkedHashMap()


    override fun clearCache() {
        connectionCache.clear()
    }


    /*
    * Returns a page of connections for the key; the network is only queried
    * when the cached list does not reach past start.
    * */
    suspend fun fetchConnectionList(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        filters: List<ConnectionApiMap>? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): List<Connection> {
        val connections = arrayListOf<Connection>()
        // A missing key counts as size -1, so it never serves from cache. With 20 cached items,
        // start 0 or start 10 is served from the cache, while start 20 falls through to the
        // network.
        if ((connectionCache[key]?.size ?: -1) > start) {
            addFromCache(connectionCache, key, start, limit, connections)
            return connections
        }
        // An empty list must exist before the fetch; otherwise the size check after it compares
        // null with 0, and the first page would never be cached.
        if (connectionCache[key] == null) {
            connectionCache[key] = ArrayList()
        }
        // The fetched page is appended only when start equals the cached size, so cached entries
        // always line up with their start.
        val page = connectionClient.fetchConnectionList(
            accountId = accountId,
            start = start,
            limit = limit,
            filters = filters,
            location = location
        )
        if (connectionCache[key]?.size == start) {
            connectionCache[key]?.addAll(page)
            addFromCache(connectionCache, key, start, limit, connections)
        } else {
            // The page skips ahead of the cache (for example, 20 cached items and start 40) or the
            // cache was filled meanwhile. It is returned but not stored, which keeps the stored
            // list without gaps.
            connections.addAll(page)
        }
        return connections
    }

    suspend fun getConnection(accountId: Long, connectionAccountId: Long): Connection {
        return connectionClient.getConnection(
            accountId = accountId,
            connectionAccountId = connectionAccountId
        )
    }

    override suspend fun performFollowOn(followable: IFollowable): Boolean {
        return connectionClient.performFollowOn(followable)
    }

    override suspend fun performUnFollowOn(followable: IFollowable): Boolean {
        return connectionClient.performUnFollowOn(followable)
    }

    override suspend fun performRequestFriendship(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean {
        return connectionClient.performRequestFriendship(myAccountId, friendable)
    }

    override suspend fun performAcceptFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean {

        return connectionClient.performAcceptFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performRejectFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean {
        return connectionClient.performRejectFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performRemoveFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable
    ): Boolean {
        return connectionClient.performRemoveFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable): Boolean {

        return connectionClient.performUnfriend(myAccountId, friendable)
    }

    suspend fun fetchMembersList(
        key: String = "0",
        accountId: Long,
        contentId: Long,
        pending: Boolean = false,
        start: Int,
        limit: Int
    ): List<Connection> {
        val connections = arrayListOf<Connection>()
        // Same cache check and example as in fetchConnectionList, on the same map.
        if ((connectionCache[key]?.size ?: -1) > start) {
            addFromCache(connectionCache, key, start, limit, connections)
            return connections
        }
        if (connectionCache[key] == null) {
            connectionCache[key] = ArrayList()
        }

        // No content to query members for
        if (contentId == -1L)
            // A contentId of -1 returns an empty list without a network call, but the empty cache
            // entry created above is kept.
            return connections

        val page = connectionClient.fetchMemberList(
            accountId = accountId,
            contentId = contentId,
            pending = pending,
            start = start,
            limit = limit,
        )
        // As in fetchConnectionList, only a page that starts exactly at the cached size is
        // appended. Any other page is returned uncached.
        if (connectionCache[key]?.size == start) {
            connectionCache[key]?.addAll(page)
            addFromCache(connectionCache, key, start, limit, connections)
        } else {
            connections.addAll(page)
        }
        return connections
    }
}
