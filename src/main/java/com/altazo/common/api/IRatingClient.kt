/*
 * Sends ratings to ratingApi and reads them back: createRating posts one value for one ratable,
 * searchRatings lists individual ratings, and searchRatingIndexes reads aggregates per ratable.
 * Each method builds its own parameter map and returns what processCall produces from the call.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.RatingIndexSearchResponse
import com.altazo.sdk.responses.RatingSearchResponse
import com.altazo.sdk.responses.WrappedRatingResponse
import kotlinx.coroutines.withContext

/**
 * Rating calls, each run on the client's dispatcher.
 */
interface IRatingClient : IClient {

    /**
     * ratableClass is nullable yet has no default, so callers must pass it, even as null;
     * ratableId and ratingValue are required.
     */
    suspend fun createRating(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        ratableClass: ClassNameApiMap?,
        ratableId: Long,
        ratingValue: Int,
        appKey: String = altazo.appKey,
        latitude: Double? = null,
        longitude: Double? = null
    ): WrappedRatingResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "ratableClass", ratableClass)
        add(map, "ratableId", ratableId)
        // ratingValue is an Int forwarded without a range check.
        add(map, "ratingValue", ratingValue)
        add(map, "appKey", appKey)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        processCall(altazo.api().ratingApi().createRating(map), ::WrappedRatingResponse)
    }

    /**
     * Only accountId is required; ownerId, ratableClass and ratableId are optional filters.
     */
    suspend fun searchRatings(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        ownerId: Long? = null,
        ratableClass: ClassNameApiMap? = null,
        ratableId: Long? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): RatingSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "ownerId", ownerId)
        add(map, "ratableClass", ratableClass)
        add(map, "ratableId", ratableId)
        add(map, "descending", descending)
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().ratingApi().searchRatings(map), ::RatingSearchResponse)
    }

    /**
     * The rating averages and counts of the ratables of one type.
     */
    suspend fun searchRatingIndexes(
        deviceId: String = altazo.deviceId,
        accountId: Long? = null,
        ratableType: ClassNameApiMap?,
        ratableIds: List<Long>? = null,
        ratingAverageMin: Boolean? = null,
        ratingCountMin: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        start: Int? = null,
        limit: Int? = null
    ): RatingIndexSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        // accountId is optional only in this method.
        add(map, "accountId", accountId)
        // The type goes in under the key ratableType here, while the other two methods use the key
        // ratableClass.
        add(map, "ratableType", ratableType)
        add(map, "ratableIds", ratableIds)
        // ratingAverageMin and ratingCountMin are Booleans and are sent as given.
        add(map, "ratingAverageMin", ratingAverageMin)
        add(map, "ratingCountMin", ratingCountMin)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        // start and limit page through the indexes in the same way as in searchRatings.
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().ratingApi().searchRatingIndexes(map), ::RatingIndexSearchResponse)
    }
}
