/*
 * Builds a location search request as a string-keyed map body and sends it through the location
 * API. The work runs inside withContext on the client's dispatcher, and processCall turns the
 * reply into a LocationSearchResponse.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.responses.LocationSearchResponse
import kotlinx.coroutines.withContext

interface ILocationClient : IClient {

    suspend fun searchLocations(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        zipCode: String? = null,
        selectedMapLocation: Location? = null,
        searchRange: Double,
        useGeocode: Boolean? = null,
        start: Int,
        limit: Int
    ) : LocationSearchResponse {
        return withContext(dispatcher) {
            val body = mutableMapOf<String, Any?>()
            body.add("deviceId", deviceId)
            body.add("accountId", accountId)
            body.add("currentLocation", selectedMapLocation)
            body.add("keyword", keyword)
            body.add("zipCode", zipCode)
            // The same keyword value is sent twice, under "keyword" and again under "query".
            body.add("query", keyword)
            body.add("searchRange", searchRange)
            body.add("useGeocode", useGeocode)
            body.add("start", start)
            body.add("limit", limit)

            val serviceCall = altazo.api().locationApi().searchLocations(body)
            return@withContext processCall(serviceCall, ::LocationSearchResponse)
        }
    }

    companion object {
        /**
         * searchLocations does not read this value, and it passes searchRange on without comparing
         * it to this limit.
         */
        val MAX_RANGE: Double = 50000.0
    }

}
