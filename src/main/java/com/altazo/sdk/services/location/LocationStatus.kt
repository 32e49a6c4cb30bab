/*
 * Closed set of location-request states: initial, loading, failed with a LocationError, or
 * succeeded with a nullable Location.
 */
package com.altazo.sdk.services.location

import android.location.Location

sealed class LocationStatus {
    object Init : LocationStatus()
    object Loading : LocationStatus()
    data class Error(val locationError: LocationError) : LocationStatus()
    data class Success(val location: Location?) : LocationStatus()
}
