package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.UserPermissionsSearchResponse
import kotlinx.coroutines.withContext

/**
 * Every method here has a default body built on members from IClient (altazo, dispatcher, add,
 * processCall), so implementing classes need not override them. Each call runs inside
 * withContext(dispatcher) and suspends the caller until the request returns. The deviceId default
 * is read on each call, so a later change to altazo.deviceId applies to later calls.
 */
interface IUserPermissionClient : IClient {

    /**
     * add a users and/or groups to a permissionable
     * @param deviceId The requesting deviceId
     * @return an instance of [AltazoResponse].
     */
    suspend fun addUsersToPermissionable(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        read: Boolean? = null,
        write: Boolean? = null,
        delete: Boolean? = null,
        add: Boolean? = null,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupIds: List<Long>? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        includeFriendGroup: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        audienceIds: List<Long>? = null,
    ):  AltazoResponse = withContext(dispatcher) {
        // A new map per call keeps concurrent requests from sharing parameters. mutableMapOf keeps
        // insertion order, so keys stay in the order they are added.
        val map = mutableMapOf<String, Any?>()
        // The string keys are the request parameter names. Renaming a Kotlin parameter leaves the
        // request unchanged, but editing a key string changes what is sent.
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "read", read)
        add(map, "write", write)
        add(map, "delete", delete)
        // The Boolean? parameter named add does not hide the helper here: Boolean? has no invoke
        // operator, so the call resolves to the add function.
        add(map, "add", add)
        add(map, "connectionIds", connectionIds)
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "connectionGroupIds", connectionGroupIds)
        add(map, "pending", pending)
        add(map, "admin", admin)
        add(map, "includeFriendGroup", includeFriendGroup)
        // location, latitude and longitude are all passed through as given; this method does not
        // choose between them.
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "audienceIds", audienceIds)
        // The endpoint method is named addConnectionsToPermissionable, not after this method, and
        // it receives the map as built.
        val call = altazo.api().userPermissionsApi().addConnectionsToPermissionable(map)
        // The block's last expression is the return value, so processCall must yield a
        // AltazoResponse. The lambda builds an empty instance of that type.
        processCall(call, { AltazoResponse() })
    }

    /**
     * approve a permissionable
     * @param deviceId The requesting deviceId
     * @return an instance of [AltazoResponse].
     */
    suspend fun approvePermissionable(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        approvalStatus: ApprovalStatus? = null,
    ):  AltazoResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        // approvalStatus defaults to null, and its key is still handed to add, which decides what
        // a null becomes.
        add(map, "approvalStatus", approvalStatus)
        val call = altazo.api().userPermissionsApi().approvePermissionable(map)
        processCall(call, { AltazoResponse() })
    }

    /**
     * leave a permissionable
     * @param deviceId The requesting deviceId
     * @return an instance of [AltazoResponse].
     */
    suspend fun leaveFromPermissionable(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ):  AltazoResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        val call = altazo.api().userPermissionsApi().leaveFromPermissionable(map)
        processCall(call, { AltazoResponse() })
    }

    /**
     * remove a users and/or groups from a permissionable
     * @param deviceId The requesting deviceId
     * @return an instance of [AltazoResponse].
     */
    suspend fun removeUsersFromPermissionable(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupIds: List<Long>? = null,
        removeFriendGroup: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        audienceIds: List<Long>? = null
    ):  AltazoResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "connectionIds", connectionIds)
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "connectionGroupIds", connectionGroupIds)
        add(map, "removeFriendGroup", removeFriendGroup)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "audienceIds", audienceIds)
        val call = altazo.api().userPermissionsApi().removeUsersFromPermissionable(map)
        processCall(call, { AltazoResponse() })
    }

    /**
     * search permissions
     * @param deviceId The requesting deviceId
     * @return an instance of [UserPermissionsSearchResponse] containing a result.
     */
    suspend fun searchPermissions(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        connectionAccountIds: List<Long>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        missionId: Long? = null,
        sortField: String? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): UserPermissionsSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "connectionAccountId", connectionAccountId)
        // connectionAccountId and connectionAccountIds are both sent, so either or both may be
        // set. sortField goes through as a raw string.
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "missionId", missionId)
        add(map, "sortField", sortField)
        add(map, "pending", pending)
        add(map, "admin", admin)
        add(map, "start", start)
        add(map, "limit", limit)
        val call = altazo.api().userPermissionsApi().search(map)
        // The factory type must match this method's return type, so changing one means changing
        // the other.
        processCall(call, { UserPermissionsSearchResponse() })
    }

    /**
     * search permissions near to given location or range
     * @param deviceId The requesting deviceId
     * @return an instance of [UserPermissionsSearchResponse] containing a result.
     */
    suspend fun searchPermissionsByDistance(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        connectionAccountIds: List<Long>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        searchRange: Double? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): UserPermissionsSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "connectionAccountId", connectionAccountId)
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        // searchRange is sent as given, with no default or unit conversion applied here.
        add(map, "searchRange", searchRange)
        add(map, "pending", pending)
        add(map, "admin", admin)
        add(map, "start", start)
        add(map, "limit", limit)
        val call = altazo.api().userPermissionsApi().searchPermissionablesByDistance(map)
        processCall(call, { UserPermissionsSearchResponse() })
    }
}
