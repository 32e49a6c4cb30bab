/*
 * Turns offer searches and detail lookups into offerApi calls: each method fills a parameter map
 * from its arguments and returns what processCall builds from the call. searchOffers is the paged
 * query with filters; getOfferDetails fetches a single offer and, unlike searchOffers, takes no
 * appKey.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.OfferShortSearchResponse
import kotlinx.coroutines.withContext

/**
 * Offer calls, each run on the client's dispatcher. The deviceId and appKey defaults are read
 * from altazo at every call.
 */
interface IOfferClient : IClient {

    /**
     * Only accountId has no default; every filter is optional and nullable.
     */
    suspend fun searchOffers(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        searchRange: Double? = null,
        keyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        offerTypes: List<OfferType>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        sort: SortFilter? = null,
        retailerLocationIds: List<Long>? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): OfferShortSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        // location and the separate latitude and longitude are all added as given; the code does
        // not derive one from the other or choose between them.
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "searchRange", searchRange)
        add(map, "keyword", keyword)
        // The id and type lists go into the map as Lists; none is checked for emptiness here.
        add(map, "categoryIds", categoryIds)
        add(map, "filterIds", filterIds)
        add(map, "audienceIds", audienceIds)
        add(map, "offerTypes", offerTypes)
        add(map, "specialOfferTypes", specialOfferTypes)
        add(map, "sort", sort)
        add(map, "retailerLocationIds", retailerLocationIds)
        // The four date bounds are raw Longs passed through unchanged, so their unit is whatever
        // offerApi expects.
        add(map, "startedSince", startedSince)
        add(map, "startedBefore", startedBefore)
        add(map, "endedSince", endedSince)
        add(map, "endedBefore", endedBefore)
        // start and limit are not range-checked here.
        add(map, "start", start)
        add(map, "limit", limit)
        processCall(altazo.api().offerApi().searchOffers(map), ::OfferShortSearchResponse)
    }

    /**
     * One offer, by offerId or by the retailer location it is offered at
     * (searchRetailerLocationId).
     */
    suspend fun getOfferDetails(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        offerId: Long? = null,
        searchRetailerLocationId: Long? = null,
        includeExtendedInfo: Boolean? = null,
        trackView: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        searchRangeM: Double? = null
    ): OfferResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        // offerId and searchRetailerLocationId are both optional and both sent when given; nothing
        // here requires one of them.
        add(map, "offerId", offerId)
        add(map, "searchRetailerLocationId", searchRetailerLocationId)
        add(map, "includeExtendedInfo", includeExtendedInfo)
        add(map, "trackView", trackView)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        // The range key here is searchRangeM, not searchRange as in searchOffers; the two maps are
        // built separately.
        add(map, "searchRangeM", searchRangeM)
        processCall(altazo.api().offerApi().getOfferDetails(map), ::OfferResponse)
    }
}
