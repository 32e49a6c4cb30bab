/*
 * Wraps RetailerClient for retailer-location lookups and for favorite, unfavorite and share
 * actions, adding defaults so callers pass only what differs. Default arguments are evaluated on
 * each call, so location is whatever AppCommonApplication.lastLocation holds at that moment and
 * may be null. The repository keeps no state of its own: each fetch goes straight to the client
 * and its result is returned as is, with no caching. The three interface overrides forward their
 * arguments unchanged, so favorite and share behavior is entirely the client's.
 */
package com.altazo.app_common.repository.retailer

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.RetailerClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import javax.inject.Inject

/**
 * Repository for retailer locations (places, properties). Favorites and shares go to the retailer
 * client. Each accountId default is the logged-in user's, read at call time.
 */
class RetailerRepository @Inject constructor(
    private val retailerClient: RetailerClient,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository, IWorksOnFavoritable, IWorksOnShareable {

    /**
     * One retailer location with its details and, withRating, the global and the user's rating. A
     * location with id -1 stands for one that could not be read.
     */
    suspend fun fetchRetailerLocation(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        retailerLocationId: Long,
        withRating: Boolean = true,
        location: Location? = AppCommonApplication.lastLocation
    ): RetailerLocation {
        // The arguments are passed by position, so they must stay in the client's parameter order;
        // accountId and retailerLocationId are both Long, so swapping them would still compile and
        // would quietly ask for the wrong record.
        return retailerClient.fetchRetailerLocation(accountId, retailerLocationId, withRating, location)
    }

    /**
     * A page of the retailer locations within searchRange of location.
     */
    suspend fun fetchRetailerLocations(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        searchKeyword: String? = null,
        searchRange: Double,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        sortField: RetailerSortFilter = RetailerSortFilter.DISTANCE,
        distanceUnit: DistanceUnit? = null,
        tags: String? = null,
        hasOffers: Boolean = false,
        returnFavorited: Boolean? = null,
        offset: Int = 0,
        pageSize: Int = 20,
        location: Location? = AppCommonApplication.lastLocation
    ): List<RetailerLocation> {
        // offset and pageSize are renamed to the client's start and limit, so paging is by item
        // count: with the defaults the first call reads items 0 to 19, and the next page needs
        // offset 20. searchRange has no default and must always be given.
        return retailerClient.fetchRetailers(
            accountId = accountId,
            searchKeyword = searchKeyword,
            categoryIds = categoryIds,
            filterIds = filterIds,
            searchRange = searchRange,
            sortField = sortField,
            distanceUnit = distanceUnit,
            tags = tags,
            hasOffers = hasOffers,
            returnFavorited = returnFavorited,
            start = offset,
            limit = pageSize,
            location = location
        )
    }

    /**
     * Retailer locations by id or filter, with no distance limit; given retailerLocationIds come
     * back in the order given. The parameters are those of
     * [RetailerClient.fetchRetailerLocationsList], location giving latitude and longitude.
     */
    suspend fun fetchRetailerLocationsList(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        start: Int = 0,
        limit: Int = 20,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        retailerId: Long? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        hasOffers: Boolean? = null,
        keyword: String? = null,
        keywordOperator: WordOperator? = null,
        searchExpression: String? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null,
        returnFavorite: Boolean? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): List<RetailerLocation> {
        // location is split into latitude and longitude here; a null location gives null for both,
        // so one coordinate is never sent without the other. All arguments are named, so their
        // order here does not need to match the client's.
        return retailerClient.fetchRetailerLocationsList(
            accountId = accountId,
            start = start,
            limit = limit,
            categoryIds = categoryIds,
            filterIds = filterIds,
            audienceIds = audienceIds,
            retailerId = retailerId,
            retailerLocationIds = retailerLocationIds,
            tags = tags,
            locationType = locationType,
            sortField = sortField,
            hasOffers = hasOffers,
            keyword = keyword,
            keywordOperator = keywordOperator,
            searchExpression = searchExpression,
            returnRetailer = returnRetailer,
            returnAssets = returnAssets,
            returnOffers = returnOffers,
            returnCategories = returnCategories,
            returnFilters = returnFilters,
            returnAudiences = returnAudiences,
            returnQrCode = returnQrCode,
            returnFavorite = returnFavorite,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }

    /**
     * The location given by the caller is handed on untouched; unlike the fetch methods, these
     * overrides have no lastLocation default.
     */
    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?) =
        retailerClient.performFavoriteOn(favoritable, location)

    /**
     * Mirrors performFavoriteOn with the same arguments, going to the client's unfavorite call.
     */
    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?) =
        retailerClient.performUnFavoriteOn(favoritable, location)

    /**
     * Forwards the share the same way; the client decides what a share records.
     */
    override suspend fun performShareOn(shareable: IShareable, location: Location?) =
        retailerClient.performShareOn(shareable, location)
}
