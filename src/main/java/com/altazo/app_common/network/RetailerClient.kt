/*
 * Loads retailer locations through the range search and the plain location search, and turns each
 * valid response into a list of RetailerLocation models. Like, favorite, rate and share behavior
 * comes from the helper clients through Kotlin interface delegation, so calls to those interfaces
 * go straight to the matching helper. A null or invalid response never throws here; it gives an
 * empty list or a placeholder location instead. fetchRetailerLocation can also query user and
 * global ratings and write them onto the location it returns.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.api.ILikeClient
import com.altazo.common.api.IRetailerClient
import com.altazo.common.api.IRetailerLocationClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import javax.inject.Inject

/**
 * Like, favorite, rate and share calls go to the helper clients. By default each helper is built
 * on the same Altazo instance passed in here.
 */
class RetailerClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo,
    private val likableClient: IWorksOnLikable = LikableRetailerLocationClient(altazo),
    private val favoritableClient: IWorksOnFavoritable = FavoritableClient(altazo),
    private val rateableClient: IWorksOnRateable = RateableClient(altazo),
    private val shareableClient: IWorksOnShareable = ShareableClient(application, altazo)
) : IAltazoClient,
    IRetailerClient,
    ILikeClient,
    IRetailerLocationClient,
    IWorksOnLikable by likableClient,
    IWorksOnFavoritable by favoritableClient,
    IWorksOnRateable by rateableClient,
    IWorksOnShareable by shareableClient {

    /**
     * Runs a range search around the optional location, always asking for QR codes, and maps the
     * non-null items into RetailerLocation models.
     */
    suspend fun fetchRetailers(
        accountId: Long,
        searchKeyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        searchRange: Double,
        sortField: RetailerSortFilter,
        distanceUnit: DistanceUnit? = null,
        tags: String? = null,
        hasOffers: Boolean,
        returnFavorited: Boolean? = null,
        start: Int,
        limit: Int,
        location: Location? = null,
    ): List<RetailerLocation> {
        // Starting empty means a null response or an invalid one both give back an empty list.
        var retailers = emptyList<RetailerLocation>()
        // With no location, latitude and longitude are both passed as null.
        searchRetailerLocationsByRange(
            latitude = location?.latitude,
            longitude = location?.longitude,
            accountId = accountId,
            searchRange = searchRange,
            start = start,
            limit = limit,
            hasOffers = hasOffers,
            categoryIds = categoryIds,
            filterIds = filterIds,
            tags = tags,
            keyword = searchKeyword,
            sortField = sortField,
            distanceUnit = distanceUnit,
            returnFavorited = returnFavorited,
            returnQrCode = true
        )?.let { response ->
            if (!response.isValid()) {
                // This only leaves the let block, so retailers keeps its empty value.
                return@let
            }

            retailers = response.items?.filterNotNull()?.map { RetailerLocation.from(it) } ?: emptyList()
        }

        return retailers
    }


    /**
     * Works in two modes: with location ids, paging is done here over the id list and no start or
     * limit is sent; without ids, start and limit go to the search itself.
     */
    suspend fun fetchRetailerLocationsList(
        accountId: Long,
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
        latitude: Double? = null,
        longitude: Double? = null
    ): List<RetailerLocation> {
        // Skip -1 ids, then page through the remaining ones
        val filteredRetailerLocationIds = retailerLocationIds
            ?.filter { it != -1L }
            ?.drop(start)
            ?.take(limit) ?: emptyList()

        val list = emptyList<RetailerLocation>().toMutableList()
        // If ids were given but none survive filtering and paging, this returns an empty list
        // rather than searching with no id filter. For example, ids [-1] filter to nothing, so the
        // result is empty; ids [-1, 5, 7] with start 0 and limit 20 become [5, 7] and the search
        // runs.
        if (!retailerLocationIds.isNullOrEmpty() && filteredRetailerLocationIds.isEmpty()) {
            return list
        }

        // When the filtered ids are not empty they are already the page, so start and limit are
        // sent as null.
        searchRetailerLocations(
            accountId = accountId,
            start = if (filteredRetailerLocationIds.isEmpty()) start else null,
            limit = if (filteredRetailerLocationIds.isEmpty()) limit else null,
            hasOffers = hasOffers,
            categoryIds = categoryIds,
            filterIds = filterIds,
            audienceIds = audienceIds,
            retailerId = retailerId,
            retailerLocationIds = filteredRetailerLocationIds.ifEmpty { null },
            tags = tags,
            locationType = locationType,
            sortField = sortField,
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
            returnFavorite = returnFavorite
        )?.let { response ->
            if (!response.isValid()) {
                // An invalid response leaves the list empty.
                return@let
            }

            val iterator = list.listIterator()
            // Without requested ids, items keep the order the response gives them. The iterator's
            // cursor moves past each added element, so every add appends to the end.
            if (retailerLocationIds.isNullOrEmpty()) {
                response.items.forEach { item ->
                    iterator.add(RetailerLocation.from(item))
                }
            } else {
                // Keep the results in the order of the requested ids
                retailerLocationIds.forEach { rlId ->
                    response.items
                        .find { it.retailerLocationId == rlId }
                        ?.let { iterator.add(RetailerLocation.from(it)) }
                }
            }
        }

        return list
    }

    /**
     * Fetches one location by id using a range search with every return flag on, and adds rating
     * data when withRating is true.
     */
    suspend fun fetchRetailerLocation(
        accountId: Long,
        retailerLocationId: Long,
        withRating: Boolean,
        location: Location?,
    ): RetailerLocation {
        // This placeholder is returned when the response is invalid or has no item with the
        // requested id.
        var retailerLocation = RetailerLocation(-1L, "")

        searchRetailerLocationsByRange(
            latitude = location?.latitude,
            longitude = location?.longitude,
            accountId = accountId,
            searchRange = 1000.0,
            hasOffers = false,
            retailerLocationIds = listOf(retailerLocationId),
            returnRetailer = true,
            returnAssets = true,
            returnOffers = true,
            returnCategories = true,
            returnFilters = true,
            returnAudiences = true,
            returnQrCode = true,
            returnFavorited = true
        ).let { response ->
            if (response.isValid()) {
                // The response is searched for the exact id, so only the requested location is
                // used, whatever else comes back.
                retailerLocation = response.items
                    .find { it.retailerLocationId == retailerLocationId }
                    ?.let(RetailerLocation::from) ?: retailerLocation
            }
        }

        // Without ratings, neither rating lookup is made.
        if (!withRating) {
            return retailerLocation
        }

        // The user rating and the global rating are fetched one after the other. Both use the
        // location as it stands at this point, which may still be the placeholder.
        val userRating = performGetUserRating(retailerLocation)
        val ratingInfo = performGetGlobalRating(retailerLocation)

        // Without a global rating the location keeps the count and rating it was read with.
        retailerLocation.ratingCount = ratingInfo?.ratingCount ?: retailerLocation.ratingCount
        retailerLocation.rating = ratingInfo?.ratingValue?.toDouble() ?: retailerLocation.rating
        // A null user rating gives 0.0 and sets userHasRated to false. A user rating of 4 gives
        // 4.0 and sets it to true.
        retailerLocation.userRating = userRating?.toDouble() ?: .0
        retailerLocation.userHasRated = userRating != null

        return retailerLocation
    }
}
