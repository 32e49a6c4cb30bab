/*
 * Holds the request logic for connections, groups and follows as top-level functions that take the
 * client as an argument. Most build a map through client.add, so null arguments never reach the
 * request, then get the matching connectionApi call and hand it to client.processCall, which
 * executes it synchronously on the calling thread and turns a failure into an empty response with
 * isValid false. The three suspend functions instead run a block inside coroutineScope, which
 * returns only after that block and any coroutines it starts have finished. Those blocks are cast
 * to suspend CoroutineScope lambdas, casts the compiler cannot check, hence the file-wide
 * UNCHECKED_CAST suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ConnectionGroupResponse
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The bodies behind IConnectionClient's default methods, in the shape of the
 * IConnectionClientDefaultImpls classes: a parameter map under the names connectionApi reads,
 * the call, and processCall. The three that those classes already hold run through them
 * (AddConnectionsToGroupBlock, AddOrUpdateConnectionBlock, SearchConnectionsBlock).
 */

fun acceptConnectionBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    friendAccountId: Long,
    appKey: String,
    notifyFriend: Boolean?,
    notificationMessage: String?
): AltazoResponse {
    // The non-nullable ids and appKey are always sent; notifyFriend and notificationMessage are
    // left out when null.
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "friendAccountId", friendAccountId)
    client.add(map, "appKey", appKey)
    client.add(map, "notifyFriend", notifyFriend)
    client.add(map, "notificationMessage", notificationMessage)
    // processCall blocks until this call finishes, so the non-suspend bodies run entirely on
    // whatever thread calls them and the caller picks that thread.
    val call = client.altazo.api().connectionApi().acceptConnection(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * The connection can be named by connectionId, connectionAccountId or pendingId; each one given is
 * sent, and nothing here checks that exactly one is. The Location and the separate latitude and
 * longitude are likewise all forwarded when present.
 */
fun addConnectionToGroupBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    returnNulls: Boolean?,
    connectionId: Long?,
    connectionAccountId: Long?,
    pendingId: Long?,
    groupId: Long?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "connectionId", connectionId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "pendingId", pendingId)
    client.add(map, "groupId", groupId)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().addConnectionToGroup(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Unlike removeConnectionsFromGroupBody, takes no Location, only latitude and longitude. The work
 * happens in AddConnectionsToGroupBlock; this function waits for it inside coroutineScope and
 * returns what it yields, so the suspending caller resumes once that block ends.
 */
suspend fun addConnectionsToGroupBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    connectionIds: List<Long>?,
    connectionAccountIds: List<Long>?,
    connectionGroupId: Long?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse =
    coroutineScope(AddConnectionsToGroupBlock(client, deviceId, accountId, connectionIds, connectionAccountIds, connectionGroupId, latitude, longitude, null) as suspend CoroutineScope.() -> AltazoResponse)

/**
 * Delegates to AddOrUpdateConnectionBlock inside coroutineScope and returns its
 * WrappedConnectionResponse. Arguments are passed in the block's constructor order, so reordering
 * either side silently swaps flags such as isTrusted and isBlocked, which are all Boolean? and
 * type-check either way.
 */
suspend fun addOrUpdateConnectionBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    connectionId: Long?,
    connectionAccountId: Long?,
    pendingId: Long?,
    groupId: Long?,
    appKey: String,
    isTrusted: Boolean?,
    isBlocked: Boolean?,
    isContact: Boolean?,
    ignoreFriendRequest: Boolean?,
    connectionResponse: Boolean?
): WrappedConnectionResponse =
    coroutineScope(AddOrUpdateConnectionBlock(client, deviceId, accountId, connectionId, connectionAccountId, pendingId, groupId, appKey, isTrusted, isBlocked, isContact, ignoreFriendRequest, connectionResponse, null) as suspend CoroutineScope.() -> WrappedConnectionResponse)

/**
 * Here returnNulls comes first, before deviceId, while addConnectionToGroupBody takes it after
 * accountId, so positional call sites must follow each function's own order. subGroupIds is
 * non-null, so even an empty list is sent, as [].
 */
fun addSubGroupsBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    groupId: Long,
    subGroupIds: List<Long>,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): ConnectionGroupResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "groupId", groupId)
    client.add(map, "subGroupIds", subGroupIds)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().addSubGroups(map)
    return client.processCall(call, ::ConnectionGroupResponse)
}

/**
 * The same call serves with or without a groupId: a null groupId is left out, a non-null one is
 * sent alongside the field values. Every argument past accountId is optional and sent only when
 * set; passing only active = false sends deviceId, accountId and active.
 */
fun createOrUpdateGroupBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    returnNulls: Boolean?,
    name: String?,
    groupId: Long?,
    assetId: Long?,
    connections: List<Long>?,
    description: String?,
    metaData: String?,
    canViewProfileInfo: Boolean?,
    canViewGameInfo: Boolean?,
    canViewFriendInfo: Boolean?,
    active: Boolean?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): ConnectionGroupResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "name", name)
    client.add(map, "groupId", groupId)
    client.add(map, "assetId", assetId)
    // connections goes as a list of ids; an empty list is not null and is still sent.
    client.add(map, "connections", connections)
    client.add(map, "description", description)
    client.add(map, "metaData", metaData)
    client.add(map, "canViewProfileInfo", canViewProfileInfo)
    client.add(map, "canViewGameInfo", canViewGameInfo)
    client.add(map, "canViewFriendInfo", canViewFriendInfo)
    client.add(map, "active", active)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().createOrUpdateGroup(map)
    return client.processCall(call, ::ConnectionGroupResponse)
}

/**
 * The follow bodies send only accountId, connectionAccountId and appKey, with no deviceId, unlike
 * the connection-request bodies.
 */
fun followAcceptBody(
    client: IConnectionClient,
    accountId: Long,
    connectionAccountId: Long,
    appKey: String
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "appKey", appKey)
    val call = client.altazo.api().connectionApi().followAccept(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Same three keys as followAcceptBody; only the connectionApi method differs.
 */
fun followRejectBody(
    client: IConnectionClient,
    accountId: Long,
    connectionAccountId: Long,
    appKey: String
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "appKey", appKey)
    val call = client.altazo.api().connectionApi().followReject(map)
    return client.processCall(call, ::AltazoResponse)
}

fun followRemoveBody(
    client: IConnectionClient,
    accountId: Long,
    connectionAccountId: Long,
    appKey: String
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "appKey", appKey)
    val call = client.altazo.api().connectionApi().followRemove(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Adds approvalNeeded to the three follow keys, and only when it is non-null.
 */
fun followRequestBody(
    client: IConnectionClient,
    accountId: Long,
    connectionAccountId: Long,
    appKey: String,
    approvalNeeded: Boolean?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "appKey", appKey)
    client.add(map, "approvalNeeded", approvalNeeded)
    val call = client.altazo.api().connectionApi().followRequest(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * filter and sortField are passed as ConnectionApiMap values, not strings, and connectionApi
 * decides how they are written into the request. start and limit are omitted when null, and an
 * empty filter list is still sent.
 */
fun getConnectionsBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    connectionAccountId: Long?,
    filter: List<ConnectionApiMap>?,
    keyword: String?,
    sortField: ConnectionApiMap?,
    descending: Boolean?,
    start: Int?,
    limit: Int?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    appKey: String
): ConnectionListResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "filter", filter)
    client.add(map, "keyword", keyword)
    client.add(map, "sortField", sortField)
    client.add(map, "descending", descending)
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "appKey", appKey)
    val call = client.altazo.api().connectionApi().getConnections(map)
    // processCall builds ConnectionListResponse() only when the call throws or answers null. With
    // a null answer and a null call.error, that empty response comes back invalid with message "No
    // response" and, if it had none, errorCode "0".
    return client.processCall(call, ::ConnectionListResponse)
}

/**
 * Takes no paging or filter arguments; deviceId, accountId and appKey are always present.
 */
fun getConnectionsRequestedBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    appKey: String
): ConnectionListResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "appKey", appKey)
    val call = client.altazo.api().connectionApi().getConnectionsRequested(map)
    return client.processCall(call, ::ConnectionListResponse)
}

/**
 * groupId is optional here, unlike removeGroupBody where it is required; with a null groupId the
 * request carries no group id at all.
 */
fun getGroupDetailsBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    groupId: Long?,
    combineConnections: Boolean?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): ConnectionGroupResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "groupId", groupId)
    client.add(map, "combineConnections", combineConnections)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().getGroupDetails(map)
    return client.processCall(call, ::ConnectionGroupResponse)
}

/**
 * The other account can be given by connectionAccountEmail or connectionAccountId, and both are
 * sent when both are set. The answer is a ConnectionInfoResponse, which on failure is the empty
 * one marked invalid.
 */
fun getGroupsBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    connectionAccountEmail: String?,
    connectionAccountId: Long?,
    responseFilters: List<ProfileFilters>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): ConnectionInfoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "connectionAccountEmail", connectionAccountEmail)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "responseFilters", responseFilters)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().getGroups(map)
    return client.processCall(call, ::ConnectionInfoResponse)
}

/**
 * Group search takes no appKey and sorts by ConnectionGroupApiMap, while the connection searches
 * use ConnectionApiMap or, in searchConnectionsBody, a plain String.
 */
fun performGroupSearchBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    keyword: String?,
    sortField: ConnectionGroupApiMap?,
    descending: Boolean?,
    activeOnly: Boolean?,
    start: Int?,
    limit: Int?
): ConnectionGroupSearchResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "keyword", keyword)
    client.add(map, "sortField", sortField)
    client.add(map, "descending", descending)
    client.add(map, "activeOnly", activeOnly)
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    val call = client.altazo.api().connectionApi().performGroupSearch(map)
    return client.processCall(call, ::ConnectionGroupSearchResponse)
}

/**
 * Same keys as acceptConnectionBody, sent to rejectConnection instead.
 */
fun rejectConnectionBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    friendAccountId: Long,
    appKey: String,
    notifyFriend: Boolean?,
    notificationMessage: String?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "friendAccountId", friendAccountId)
    client.add(map, "appKey", appKey)
    client.add(map, "notifyFriend", notifyFriend)
    client.add(map, "notificationMessage", notificationMessage)
    val call = client.altazo.api().connectionApi().rejectConnection(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Sends no appKey, and removeFromGroups is sent only when non-null.
 */
fun removeConnectionBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    friendAccountId: Long,
    notifyFriend: Boolean?,
    removeFromGroups: Boolean?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "friendAccountId", friendAccountId)
    client.add(map, "notifyFriend", notifyFriend)
    client.add(map, "removeFromGroups", removeFromGroups)
    val call = client.altazo.api().connectionApi().removeConnection(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Same keys as addConnectionToGroupBody but returns a plain AltazoResponse, so callers get no
 * group back from it.
 */
fun removeConnectionFromGroupBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    connectionId: Long?,
    connectionAccountId: Long?,
    pendingId: Long?,
    groupId: Long?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "connectionId", connectionId)
    client.add(map, "connectionAccountId", connectionAccountId)
    client.add(map, "pendingId", pendingId)
    client.add(map, "groupId", groupId)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().removeConnectionFromGroup(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Plural counterpart of removeConnectionFromGroupBody: lists of ids go under connectionIds and
 * connectionAccountIds, and the group under connectionGroupId rather than groupId. It also accepts
 * a Location, which addConnectionsToGroupBody does not.
 */
fun removeConnectionsFromGroupBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    connectionIds: List<Long>?,
    connectionAccountIds: List<Long>?,
    connectionGroupId: Long?,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "connectionIds", connectionIds)
    client.add(map, "connectionAccountIds", connectionAccountIds)
    client.add(map, "connectionGroupId", connectionGroupId)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().removeConnectionsFromGroup(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * groupId is non-null here, so every request names a group.
 */
fun removeGroupBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    groupId: Long,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "groupId", groupId)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().removeGroup(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Mirrors addSubGroupsBody with the same keys and argument order, sent to removeSubGroups, and it
 * too returns a ConnectionGroupResponse.
 */
fun removeSubGroupsBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    groupId: Long,
    subGroupIds: List<Long>,
    location: Location?,
    latitude: Double?,
    longitude: Double?
): ConnectionGroupResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "returnNulls", returnNulls)
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "groupId", groupId)
    client.add(map, "subGroupIds", subGroupIds)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    val call = client.altazo.api().connectionApi().removeSubGroups(map)
    return client.processCall(call, ::ConnectionGroupResponse)
}

/**
 * Takes approvalNeeded like followRequestBody but sends the other account as friendAccountId, plus
 * deviceId and an optional notificationMessage.
 */
fun requestConnectionBody(
    client: IConnectionClient,
    deviceId: String,
    accountId: Long,
    friendAccountId: Long,
    appKey: String,
    approvalNeeded: Boolean?,
    notificationMessage: String?
): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "accountId", accountId)
    client.add(map, "friendAccountId", friendAccountId)
    client.add(map, "appKey", appKey)
    client.add(map, "approvalNeeded", approvalNeeded)
    client.add(map, "notificationMessage", notificationMessage)
    val call = client.altazo.api().connectionApi().requestConnection(map)
    return client.processCall(call, ::AltazoResponse)
}

/**
 * Runs SearchConnectionsBlock inside coroutineScope and returns its ConnectionListResponse.
 * sortField is a plain String here, so unlike getConnectionsBody nothing in its type limits its
 * values; start, limit and hasLocation go to the block unchanged.
 */
suspend fun searchConnectionsBody(
    client: IConnectionClient,
    returnNulls: Boolean?,
    deviceId: String,
    accountId: Long,
    keyword: String?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    appKey: String,
    start: Int?,
    limit: Int?,
    sortField: String?,
    descending: Boolean?,
    hasLocation: Boolean?
): ConnectionListResponse =
    coroutineScope(SearchConnectionsBlock(client, returnNulls, deviceId, accountId, keyword, location, latitude, longitude, appKey, start, limit, sortField, descending, hasLocation, null) as suspend CoroutineScope.() -> ConnectionListResponse)
