/*
 * Adapts Play services location callbacks to the one observer stored in locationObserver; while it
 * is null, callbacks are dropped.
 */
package com.altazo.sdk.services.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationListener : LocationCallback() {

    var locationObserver: ILocationObserver? = null

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Only the newest fix in a batch is forwarded, and it may be null.
        val lastLocation = locationResult.lastLocation
        locationObserver?.onLocationResult(lastLocation)
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)
        // A return to availability reports nothing.
        if (!locationAvailability.isLocationAvailable) {
            locationObserver?.onLocationError(LocationError.LOCATION_UNAVAILABLE)
        }
    }
}
