/*
 * Registers one LocationListener with the fused location client and removes it again. The client
 * and listener are created on first use and then reused, so a new request replaces the observer
 * stored on the listener, and only the latest observer gets fixes. removeLocationUpdates stops
 * delivery for every caller that shares this provider.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class LocationProvider(
    override val context: Context,
    override val locationRequest: LocationRequest
): ILocationProvider {

    override val locationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    override val locationListener: LocationListener by lazy {
        LocationListener()
    }

    override fun requestLocationUpdates(locationObserver: ILocationObserver, looper: Looper) {
        locationListener.locationObserver = locationObserver
        locationProviderClient.requestLocationUpdates(
            locationRequest,
            locationListener,
            looper
        )
    }

    override fun removeLocationUpdates() {
        locationProviderClient.removeLocationUpdates(locationListener)
    }

}
