/*
 * Each default suspend method here builds a string-keyed parameter map from its arguments, passes
 * it to one endpoint of `altazo.api().retailerLocationApi()`, and hands that call to `processCall`
 * along with a response constructor reference. All of them run inside `withContext(dispatcher)`,
 * so the work happens on the dispatcher that `IClient` supplies. `add` fills the map one argument
 * at a time. The map's value type is non-null `Any`, so a null argument cannot be stored in it as
 * a value.
 */
package com.altazo.common.api

import android.location.Address
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import com.altazo.sdk.responses.RetailerLocationSearchResponse
import com.altazo.sdk.responses.WrappedRetailerLocationResponse
import kotlinx.coroutines.withContext

/**
 * The members depend on `altazo`, `dispatcher`, `add` and `processCall`, which reach this
 * interface through `IClient`, so an implementer only has to provide those.
 */
interface IRetailerLocationClient : IClient {

    /**
     * The deviceId default is read from altazo at each call, not once, so a changed device id is
     * picked up by later calls.
     */
    suspend fun getRetailerLocationConsumer(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        retailerLocationId: Long,
        latitude: Double? = null,
        longitude: Double? = null,
    ) : WrappedRetailerLocationResponse = withContext(dispatcher) {
        // A new map is built on every call, so concurrent calls share no parameter state.
        val params = mutableMapOf<String, Any>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "retailerLocationId", retailerLocationId)
        // Coordinates are optional here. With both left null, the request carries only the device,
        // account and location ids.
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)
        // `return@withContext` makes `processCall`'s value the lambda's result, and that becomes
        // the function's return value. `::WrappedRetailerLocationResponse` tells `processCall`
        // which type to build.
        return@withContext processCall(
            altazo.api().retailerLocationApi().getRetailerLocationConsumer(params),
            ::WrappedRetailerLocationResponse
        )
    }

    /**
     * Every argument defaults to null, so a call with no arguments still goes out, with no
     * argument stored in the map.
     */
    suspend fun searchRetailerLocations(
        accountId: Long? = null,

        // Optional parameters
        start: Int? = null,
        limit: Int? = null,
        hasOffers: Boolean? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        retailerId: Long? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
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
        returnExternalCategoryData: Boolean? = null,
    ) : RetailerLocationSearchResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any>()
        add(params, "accountId", accountId)
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "hasOffers", hasOffers)
        // The key names differ from the parameter names: `categoryIds` is sent as `"categories"`,
        // `filterIds` as `"filters"` and `audienceIds` as `"audiences"`. Renaming a key changes
        // what the endpoint receives, not the Kotlin call site.
        add(params, "categories", categoryIds)
        add(params, "filters", filterIds)
        add(params, "audiences", audienceIds)
        add(params, "retailerId", retailerId)
        add(params, "retailerLocationIds", retailerLocationIds)
        add(params, "tags", tags)
        add(params, "locationType", locationType)
        // The enum values `sortField` and `keywordOperator` go into the map as enum objects.
        // Turning them into request text is left to `add` or the API layer.
        add(params, "sortField", sortField)
        add(params, "keyword", keyword)
        add(params, "keywordOperator", keywordOperator)
        add(params, "searchExpression", searchExpression)
        add(params, "returnRetailer", returnRetailer)
        add(params, "returnAssets", returnAssets)
        add(params, "returnOffers", returnOffers)
        add(params, "returnCategories", returnCategories)
        add(params, "returnFilters", returnFilters)
        add(params, "returnAudiences", returnAudiences)
        add(params, "returnQrCode", returnQrCode)
        add(params, "returnFavorite", returnFavorite)
        add(params, "returnExternalCategoryData", returnExternalCategoryData)
        // This method calls the indexed search endpoint, unlike the range search below, which
        // calls the range endpoint.
        return@withContext processCall(
            altazo.api().retailerLocationApi().searchRetailerLocationsIndexed(params),
            ::RetailerLocationSearchResponse
        )
    }

    /**
     * `latitude` and `longitude` have no defaults, so callers must pass them explicitly. Their
     * types are still nullable, so an explicit null compiles.
     */
    suspend fun searchRetailerLocationsByRange(
        // Required parameters
        latitude: Double?,
        longitude: Double?,

        accountId: Long? = null,
        address: Address? = null,
        searchRange: Double? = null,

        // Optional parameters
        start: Int? = null,
        limit: Int? = null,
        hasOffers: Boolean? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audiences: List<Long>? = null,
        retailerIds: List<Long>? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        keyword: String? = null,
        keywordOperator: WordOperator? = null,
        distanceUnit: DistanceUnit? = null,
        returnFavorited: Boolean? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null,
    ) : RetailerLocationSearchResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any>()
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)
        add(params, "accountId", accountId)
        // The `android.location.Address` object is stored in the map as it is, with no field
        // extraction done here.
        add(params, "address", address)
        add(params, "searchRange", searchRange)
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "hasOffers", hasOffers)
        add(params, "categories", categoryIds)
        add(params, "filters", filterIds)
        add(params, "audiences", audiences)
        // This method sends a list under `"retailerIds"`, while `searchRetailerLocations` sends a
        // single `"retailerId"`. Callers moving between the two must change the argument shape.
        add(params, "retailerIds", retailerIds)
        add(params, "retailerLocationIds", retailerLocationIds)
        add(params, "tags", tags)
        add(params, "locationType", locationType)
        add(params, "sortField", sortField)
        add(params, "keyword", keyword)
        add(params, "keywordOperator", keywordOperator)
        add(params, "distanceUnit", distanceUnit)
        // The key here is `"returnFavorited"`, while `searchRetailerLocations` uses
        // `"returnFavorite"`. Keep each spelling with its own endpoint.
        add(params, "returnFavorited", returnFavorited)
        add(params, "returnRetailer", returnRetailer)
        add(params, "returnAssets", returnAssets)
        add(params, "returnOffers", returnOffers)
        add(params, "returnCategories", returnCategories)
        add(params, "returnFilters", returnFilters)
        add(params, "returnAudiences", returnAudiences)
        add(params, "returnQrCode", returnQrCode)
        // The result is built as the same `RetailerLocationSearchResponse` type the plain search
        // returns, so callers can handle both searches with one code path.
        return@withContext processCall(
            altazo.api().retailerLocationApi().searchRetailerLocationsByRangeIndexed(params),
            ::RetailerLocationSearchResponse
        )
    }
}
