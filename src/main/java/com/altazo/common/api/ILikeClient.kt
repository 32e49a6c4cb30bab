package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.LikableResponse
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import kotlinx.coroutines.withContext

/**
 * Each call collects its arguments into a string-keyed map and hands that map to the matching like
 * API method, so a parameter reaches the request only if it is added under its exact key.
 */
interface ILikeClient : IClient {

    // region addLike
    /**
     * Uses the accountId, type and id of the likable.
     * Returns Result and LikableResponse.
     *
     * @param deviceId The device ID (optional=altazo.deviceId)
     * @param accountId The account ID
     * @param likableType The type of the likable
     * @param likableId The ID of the likable
     * @param permissionableType The type of the permissionable (optional)
     * @param permissionableId The ID of the permissionable (optional)
     * @param like Set to false if it is an "unlike" (optional=null)
     * @param appKey The application key (optional=altazo.appKey)
     * @param location The location of the device (optional=null)
     * @param latitude Geo latitude (optional=null)
     * @param longitude Geo longitude (optional=null)
     * @return [LikableResponse] LikableResponse containing result from API: Result
     */
    suspend fun addLike(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        likableType: ClassNameApiMap,
        likableId: Long,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        like: Boolean? = null,
        appKey: String = altazo.appKey,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
    ): LikableResponse = withContext(dispatcher) {
        // The map holds non-null values, so an optional argument left at null cannot be stored in
        // it as a value. Only supplied fields can reach the request.
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "likableType", likableType)
        add(map, "likableId", likableId)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "like", like)
        add(map, "appKey", appKey)
        // Location and the separate latitude and longitude are all forwarded. Nothing here chooses
        // between them.
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        // Both building the map and processing the call run on the client's dispatcher through
        // withContext, not on the caller's context.
        val call = altazo.api().likeApi().addLike(map)
        processCall(call) { LikableResponse() }
    }
    // endregion

    // region removeLike
    /**
     * Returns Result and LikableResponse.
     *
     * @param deviceId The device ID (optional=altazo.deviceId)
     * @param accountId The account ID
     * @param likableType The type of the likable
     * @param likableId The ID of the likable
     * @param location The location of the device (optional=null)
     * @param latitude Geo latitude (optional=null)
     * @param longitude Geo longitude (optional=null)
     * @return [LikableResponse] LikableResponse containing result from API: Result
     */
    suspend fun removeLike(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        likableType: ClassNameApiMap,
        likableId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
    ): LikableResponse = withContext(dispatcher) {
        // Unlike addLike, no like flag or permissionable is sent. The likable is identified by its
        // type and ID alone.
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "likableType", likableType)
        add(map, "likableId", likableId)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        val call = altazo.api().likeApi().removeLike(map)
        processCall(call) { LikableResponse() }
    }
    // endregion

    // region searchLikes
    /**
     * Returns Result and a list of LikeResponse.
     *
     * @param deviceId The device ID (optional=altazo.deviceId)
     * @param accountId The account ID
     * @param connectionAccountIds Account IDs for connections (optional)
     * @param likableType The type of the likable
     * @param likableId The ID of the likable
     * @param sortField The field to sort by (optional)
     * @param descending If true return in descending order (optional)
     * @param updatedSince Return only items updated after a certain date, the value here is the milliseconds since the epoch (optional)
     * @param updatedBefore Return only items updated before a certain date. The value here is the milliseconds since the epoch (optional)
     * @param start Return items starting at this index, zero-based. (optional)
     * @param limit Return up to this many items. (optional)
     * @return [SearchResponse] SearchResponse containing list of LikeResponse: Result
     */
    suspend fun searchLikes(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountIds: List<Long>? = null,
        likableType: ClassNameApiMap,
        likableId: Long,
        sortField: LikeApiMap? = null,
        descending: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null,
    ): SearchResponse<LikeResponse> = withContext(dispatcher) {
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        // The whole list goes under one key. An empty list is still a non-null value.
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "likableType", likableType)
        add(map, "likableId", likableId)
        add(map, "sortField", sortField)
        add(map, "descending", descending)
        // Both bounds are milliseconds since the epoch, per the parameter docs.
        add(map, "updatedSince", updatedSince)
        add(map, "updatedBefore", updatedBefore)
        // Paging is zero-based. For example, start = 20 with limit = 10 asks for at most the items
        // at indexes 20 through 29.
        add(map, "start", start)
        add(map, "limit", limit)
        val call = altazo.api().likeApi().searchLikes(map)
        processCall(call) { SearchResponse<LikeResponse>() }
    }
    // endregion
}
