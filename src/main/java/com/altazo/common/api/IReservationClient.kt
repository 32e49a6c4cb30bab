package com.altazo.common.api

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AvailabilityResponse
import com.altazo.sdk.responses.SearchResponse
import kotlinx.coroutines.withContext

interface IReservationClient : IClient {

    /**
     * The open slots of one reservable between startDate and endDate (epoch milliseconds).
     */
    suspend fun searchAvailability(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        reservableId: Long,
        reservableType: ClassNameApiMap,
        startDate: Long? = null,
        endDate: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): SearchResponse<AvailabilityResponse> = withContext(dispatcher) {
        // reservationApi takes a map of non-null values; add leaves the nulls out.
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "reservableId", reservableId)
        add(map, "reservableType", reservableType)
        add(map, "startDate", startDate)
        add(map, "endDate", endDate)
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().reservationApi().searchAvailability(map)) { SearchResponse<AvailabilityResponse>() }
    }
}
