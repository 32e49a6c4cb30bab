/*
 * Repository for nearby-location search. Its searchNearbyLocations passes the account, an optional
 * map location, the range, an optional keyword and the paging window unchanged to LocationClient,
 * and returns its typed list of AppLocation.
 */
package com.altazo.common.compose.repository.location

import android.location.Location

import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.network.LocationClient
import com.altazo.common.compose.repository.interfaces.IRepository

import javax.inject.Inject

class LocationRepository @Inject constructor(
    private val locationClient: LocationClient,
) : IRepository {
    suspend fun searchNearbyLocations(
        accountId: Long,
        selectedMapLocation: Location? = null,
        searchRange: Double,
        keyword:String? = null,
        start: Int,
        limit: Int,
    ): TypedListApiResult<AppLocation> {
        // No caching or validation happens here, so a null location or keyword reaches the client
        // as given.
        return locationClient.searchNearbyLocations(
            accountId,
            selectedMapLocation,
            searchRange,
            keyword,
            start,
            limit
        )
    }
}
