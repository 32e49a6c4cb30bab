package com.altazo.sdk.services.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

/**
 * A source of location updates that one observer at a time listens to.
 */
interface ILocationProvider {
    val context: Context
    val locationRequest: LocationRequest
    val locationProviderClient: FusedLocationProviderClient
    val locationListener: LocationListener

    fun requestLocationUpdates(locationObserver: ILocationObserver, looper: Looper = Looper.getMainLooper())

    fun removeLocationUpdates()
}
