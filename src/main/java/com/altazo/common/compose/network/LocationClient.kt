/*
 * Searches for locations near an optional map point within a range, optionally by keyword, paging
 * with start and limit, all on the IO dispatcher. searchLocations supplies the response. Each
 * location in a valid response becomes an AppLocation, and the list is wrapped in a successful
 * TypedListApiResult. A null or invalid response becomes a failed result with hasMoreResults
 * false.
 */
package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.api.ILocationClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.LocationSearchResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LocationClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, ILocationClient {

    suspend fun searchNearbyLocations(accountId: Long,
                              selectedMapLocation: Location? = null,
                              searchRange: Double,
                              keyword: String? = null,
                              start: Int,
                              limit: Int): TypedListApiResult<AppLocation> = withContext(Dispatchers.IO) {

        val response: LocationSearchResponse? = searchLocations(
            accountId = accountId,
            keyword = keyword,
            selectedMapLocation = selectedMapLocation,
            searchRange = searchRange,
            start = start,
            limit = limit
        )

        response?.let {
            if (it.isValid){
                // Inside the lambda, the inner it shadows the response and names each returned
                // location.
                val locations = it.locations.map {
                    AppLocation(
                        name = it.name,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        distanceMiles = try {
                            it.distanceMiles?.toDouble()
                        } catch (e: Throwable) {
                            null
                        },
                        zip = it.zip
                    )
                }

                val count = response.count
                // hasMoreResults is true only when count is positive, so a valid response with
                // count 0 reports success with hasMoreResults false.
                return@withContext TypedListApiResult<AppLocation>(items = locations, success = true, hasMoreResults = count > 0)
            }
        }

        // Reached only for a null or invalid response, because the valid branch returns early from
        // withContext.
        TypedListApiResult<AppLocation>(success = false, hasMoreResults = false)
    }

}
