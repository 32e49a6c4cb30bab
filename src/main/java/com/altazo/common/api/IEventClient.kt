/*
 * Declares the event client contract with a default suspend implementation for searching event
 * transactions. The call moves to the client's dispatcher and gathers every filter, paging and
 * sort parameter into a map keyed by the parameter names. It then asks the event API for a call
 * object and hands it to processCall, whose value becomes the function's result.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.responses.EventAttendanceSearchResponse

import kotlinx.coroutines.withContext

interface IEventClient : IClient {

    /**
     * The deviceId default reads altazo.deviceId again on each call. withContext runs the request
     * on the client's dispatcher.
     */
    suspend fun searchEventTransactions(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        retailerId: Long? = null,
        retailerLocationId: Long? = null,
        listingId: Long? = null,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        customerAccountIds: List<Long>? = null,
        affiliatedCategoryIds: List<Long>? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        sortField: OfferTransactionApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): EventAttendanceSearchResponse = withContext(dispatcher) {
        // accountId is the only parameter without a default; every other filter is nullable and
        // defaults to null, so a caller passes just the filters it needs.
        val args: MutableMap<String, Any?> = mutableMapOf()
        add(args, "deviceId", deviceId)
        add(args, "accountId", accountId)
        add(args, "keyword", keyword)
        add(args, "retailerId", retailerId)
        add(args, "retailerLocationId", retailerLocationId)
        add(args, "listingId", listingId)
        add(args, "offerId", offerId)
        add(args, "offerLocationId", offerLocationId)
        add(args, "customerAccountIds", customerAccountIds)
        add(args, "affiliatedCategoryIds", affiliatedCategoryIds)
        add(args, "startDate", startDate)
        add(args, "endDate", endDate)
        add(args, "sortField", sortField)
        add(args, "descending", descending)
        add(args, "start", start)
        add(args, "limit", limit)
        add(args, "location", location)
        add(args, "latitude", latitude)
        add(args, "longitude", longitude)

        val call = altazo.api().eventApi().searchEventTransactions(args)
        // As the last expression of the withContext block, this value is what the suspend function
        // returns to the caller on its original context.
        processCall(
            call,
            ::EventAttendanceSearchResponse
        )
    }
}
