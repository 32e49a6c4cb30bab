/*
 * Wraps connection, group and follow operations as suspend calls that do no work of their own.
 * Each member switches to `dispatcher` and hands the client plus its arguments to a function named
 * after it with a Body suffix, returning that function's result unchanged. The only state these
 * members read is `altazo`, for defaults, and `dispatcher`. No call order is required between
 * members. Arguments are passed by position, so each member's parameter order must match its body
 * function.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ConnectionGroupResponse
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.withContext

/**
 * Each call below moves its body onto `dispatcher` with withContext, so it can be called from any
 * coroutine context. The caller suspends until the body returns, and any exception from the body
 * reaches the caller unchanged. Defaults for deviceId and appKey are read from `altazo` on every
 * call, so they follow whatever `altazo` holds at that moment. Overriding members cannot redeclare
 * these defaults; they inherit them.
 */
interface IConnectionClient : IClient {

    /**
     * Default arguments are evaluated at the call, before withContext runs, so `altazo.deviceId`
     * and `altazo.appKey` are read on the caller's thread rather than on `dispatcher`. For
     * example, acceptConnection(accountId = 1, friendAccountId = 2) captures both values from
     * `altazo` at that moment and forwards notifyFriend and notificationMessage as null.
     */
    suspend fun acceptConnection(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        friendAccountId: Long,
        appKey: String = altazo.appKey,
        notifyFriend: Boolean? = null,
        notificationMessage: String? = null
    ): AltazoResponse = withContext(dispatcher) {
        // Inside the withContext block the implicit receiver is the CoroutineScope, so the
        // qualified this@IConnectionClient is what passes the client itself; an unqualified this
        // would refer to the scope.
        acceptConnectionBody(
            this@IConnectionClient,
            deviceId,
            accountId,
            friendAccountId,
            appKey,
            notifyFriend,
            notificationMessage
        )
    }

    /**
     * A Location and separate latitude and longitude are all accepted and forwarded, nulls
     * included; this method passes all three through without choosing between them.
     */
    suspend fun addConnectionToGroup(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        returnNulls: Boolean? = null,
        connectionId: Long? = null,
        connectionAccountId: Long? = null,
        pendingId: Long? = null,
        groupId: Long? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        // connectionId, connectionAccountId, pendingId and groupId share the type Long?, so
        // swapping two of them here or in the body's signature still compiles but sends each value
        // into the wrong slot.
        addConnectionToGroupBody(
            this@IConnectionClient,
            deviceId, accountId, returnNulls,
            connectionId, connectionAccountId, pendingId, groupId, location, latitude, longitude
        )
    }

    /**
     * Unlike addConnectionToGroup, this batch form takes no Location and no returnNulls; only
     * latitude and longitude travel with the id lists, and empty or null lists are forwarded
     * unchanged.
     */
    suspend fun addConnectionsToGroup(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupId: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        addConnectionsToGroupBody(
            this@IConnectionClient,
            deviceId, accountId, connectionIds, connectionAccountIds, connectionGroupId,
            latitude, longitude
        )
    }

    /**
     * Returns WrappedConnectionResponse rather than AltazoResponse. appKey sits between groupId
     * and the Boolean flags, so positional callers must keep that order; the five Boolean? flags
     * default to null and are forwarded as given.
     */
    suspend fun addOrUpdateConnection(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionId: Long? = null,
        connectionAccountId: Long? = null,
        pendingId: Long? = null,
        groupId: Long? = null,
        appKey: String = altazo.appKey,
        isTrusted: Boolean? = null,
        isBlocked: Boolean? = null,
        isContact: Boolean? = null,
        ignoreFriendRequest: Boolean? = null,
        connectionResponse: Boolean? = null
    ): WrappedConnectionResponse = withContext(dispatcher) {
        addOrUpdateConnectionBody(
            this@IConnectionClient,
            deviceId, accountId, connectionId, connectionAccountId, pendingId, groupId, appKey,
            isTrusted, isBlocked, isContact, ignoreFriendRequest, connectionResponse
        )
    }

    /**
     * returnNulls comes first here, ahead of deviceId, while addConnectionToGroup and
     * createOrUpdateGroup put it after accountId, so positional calls across these methods are not
     * interchangeable. subGroupIds is required and non-null, but an empty list is still forwarded
     * as is.
     */
    suspend fun addSubGroups(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        groupId: Long,
        subGroupIds: List<Long>,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        addSubGroupsBody(
            this@IConnectionClient,
            returnNulls, deviceId, accountId, groupId, subGroupIds, location, latitude, longitude
        )
    }

    /**
     * All sixteen arguments are forwarded in declaration order, so adding or moving a field means
     * changing both this list and createOrUpdateGroupBody's parameters at the same position.
     * Everything except deviceId and accountId defaults to null.
     */
    suspend fun createOrUpdateGroup(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        returnNulls: Boolean? = null,
        name: String? = null,
        groupId: Long? = null,
        assetId: Long? = null,
        connections: List<Long>? = null,
        description: String? = null,
        metaData: String? = null,
        canViewProfileInfo: Boolean? = null,
        canViewGameInfo: Boolean? = null,
        canViewFriendInfo: Boolean? = null,
        active: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        createOrUpdateGroupBody(
            this@IConnectionClient,
            deviceId, accountId, returnNulls, name, groupId, assetId, connections,
            description, metaData, canViewProfileInfo, canViewGameInfo, canViewFriendInfo,
            active, location, latitude, longitude
        )
    }

    /**
     * The four follow calls take no deviceId, so of the two `altazo` defaults only appKey is read
     * for them.
     */
    suspend fun followAccept(
        accountId: Long,
        connectionAccountId: Long,
        appKey: String = altazo.appKey
    ): AltazoResponse = withContext(dispatcher) {
        followAcceptBody(this@IConnectionClient, accountId, connectionAccountId, appKey)
    }

    suspend fun followReject(
        accountId: Long,
        connectionAccountId: Long,
        appKey: String = altazo.appKey
    ): AltazoResponse = withContext(dispatcher) {
        followRejectBody(this@IConnectionClient, accountId, connectionAccountId, appKey)
    }

    suspend fun followRemove(
        accountId: Long,
        connectionAccountId: Long,
        appKey: String = altazo.appKey
    ): AltazoResponse = withContext(dispatcher) {
        followRemoveBody(this@IConnectionClient, accountId, connectionAccountId, appKey)
    }

    /**
     * followRequest is the only follow call with an extra argument, approvalNeeded, which is
     * forwarded as null when omitted.
     */
    suspend fun followRequest(
        accountId: Long,
        connectionAccountId: Long,
        appKey: String = altazo.appKey,
        approvalNeeded: Boolean? = null
    ): AltazoResponse = withContext(dispatcher) {
        followRequestBody(this@IConnectionClient, accountId, connectionAccountId, appKey, approvalNeeded)
    }

    /**
     * filter is a list of ConnectionApiMap while sortField is a single one. start and limit are
     * nullable Ints passed without any range check, so a zero or negative limit reaches
     * getConnectionsBody unchanged.
     */
    suspend fun getConnections(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        filter: List<ConnectionApiMap>? = null,
        keyword: String? = null,
        sortField: ConnectionApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String = altazo.appKey
    ): ConnectionListResponse = withContext(dispatcher) {
        getConnectionsBody(
            this@IConnectionClient,
            returnNulls, deviceId, accountId, connectionAccountId, filter, keyword, sortField,
            descending, start, limit, location, latitude, longitude, appKey
        )
    }

    /**
     * A call giving only accountId reads both `altazo` defaults, since no other parameters exist
     * here.
     */
    suspend fun getConnectionsRequested(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey
    ): ConnectionListResponse = withContext(dispatcher) {
        getConnectionsRequestedBody(this@IConnectionClient, deviceId, accountId, appKey)
    }

    /**
     * groupId is optional here, unlike removeGroup where it is required; a null groupId is
     * forwarded as null.
     */
    suspend fun getGroupDetails(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        groupId: Long? = null,
        combineConnections: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        getGroupDetailsBody(
            this@IConnectionClient,
            deviceId, accountId, groupId, combineConnections, location, latitude, longitude
        )
    }

    /**
     * Returns ConnectionInfoResponse rather than a group response. The connection can be named by
     * email or by account id; both are forwarded even when both are null.
     */
    suspend fun getGroups(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountEmail: String? = null,
        connectionAccountId: Long? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionInfoResponse = withContext(dispatcher) {
        getGroupsBody(
            this@IConnectionClient,
            returnNulls, deviceId, accountId, connectionAccountEmail, connectionAccountId,
            responseFilters, location, latitude, longitude
        )
    }

    /**
     * Location data comes before keyword, sorting and paging here, the reverse of getConnections,
     * and sortField takes ConnectionGroupApiMap instead of ConnectionApiMap.
     */
    suspend fun performGroupSearch(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        keyword: String? = null,
        sortField: ConnectionGroupApiMap? = null,
        descending: Boolean? = null,
        activeOnly: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): ConnectionGroupSearchResponse = withContext(dispatcher) {
        performGroupSearchBody(
            this@IConnectionClient,
            deviceId, accountId, location, latitude, longitude,
            keyword, sortField, descending, activeOnly, start, limit
        )
    }

    /**
     * Same parameter list and order as acceptConnection; only the body function called differs, so
     * a positional call compiles against either.
     */
    suspend fun rejectConnection(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        friendAccountId: Long,
        appKey: String = altazo.appKey,
        notifyFriend: Boolean? = null,
        notificationMessage: String? = null
    ): AltazoResponse = withContext(dispatcher) {
        rejectConnectionBody(
            this@IConnectionClient, deviceId, accountId, friendAccountId, appKey, notifyFriend, notificationMessage
        )
    }

    /**
     * Unlike accept and reject, this call takes no appKey, so `altazo.appKey` is not read here.
     */
    suspend fun removeConnection(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        friendAccountId: Long,
        notifyFriend: Boolean? = null,
        removeFromGroups: Boolean? = null
    ): AltazoResponse = withContext(dispatcher) {
        removeConnectionBody(
            this@IConnectionClient, deviceId, accountId, friendAccountId, notifyFriend, removeFromGroups
        )
    }

    /**
     * Same identifying Long? parameters as addConnectionToGroup, but returnNulls is moved to the
     * front, and the body call repeats that order.
     */
    suspend fun removeConnectionFromGroup(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionId: Long? = null,
        connectionAccountId: Long? = null,
        pendingId: Long? = null,
        groupId: Long? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        removeConnectionFromGroupBody(
            this@IConnectionClient,
            returnNulls, deviceId, accountId, connectionId, connectionAccountId, pendingId,
            groupId, location, latitude, longitude
        )
    }

    /**
     * Mirrors addConnectionsToGroup but also accepts a Location, forwarded between
     * connectionGroupId and latitude.
     */
    suspend fun removeConnectionsFromGroup(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupId: Long? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        removeConnectionsFromGroupBody(
            this@IConnectionClient,
            deviceId, accountId, connectionIds, connectionAccountIds, connectionGroupId, location, latitude, longitude
        )
    }

    /**
     * groupId is a required Long here, so a group to remove must always be named.
     */
    suspend fun removeGroup(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        groupId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        removeGroupBody(
            this@IConnectionClient, returnNulls, deviceId, accountId, groupId, location,
            latitude, longitude
        )
    }

    /**
     * Mirror of addSubGroups with the same parameter order and the same ConnectionGroupResponse
     * result; only the body function differs.
     */
    suspend fun removeSubGroups(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        groupId: Long,
        subGroupIds: List<Long>,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        removeSubGroupsBody(
            this@IConnectionClient,
            returnNulls, deviceId, accountId, groupId, subGroupIds, location, latitude, longitude
        )
    }

    /**
     * Carries approvalNeeded and notificationMessage but no notifyFriend, unlike accept and
     * reject.
     */
    suspend fun requestConnection(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        friendAccountId: Long,
        appKey: String = altazo.appKey,
        approvalNeeded: Boolean? = null,
        notificationMessage: String? = null
    ): AltazoResponse = withContext(dispatcher) {
        requestConnectionBody(this@IConnectionClient, deviceId, accountId, friendAccountId, appKey, approvalNeeded, notificationMessage)
    }

    /**
     * sortField is a plain String here rather than an enum, so the type system puts no limit on
     * its value. appKey sits after longitude in the middle of the list, which positional callers
     * must follow.
     */
    suspend fun searchConnections(
        returnNulls: Boolean? = null,
        deviceId: String = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String = altazo.appKey,
        start: Int? = null,
        limit: Int? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        hasLocation: Boolean? = null
    ): ConnectionListResponse = withContext(dispatcher) {
        searchConnectionsBody(
            this@IConnectionClient, returnNulls, deviceId, accountId, keyword,
            location, latitude, longitude, appKey, start, limit, sortField,
            descending, hasLocation
        )
    }
}
