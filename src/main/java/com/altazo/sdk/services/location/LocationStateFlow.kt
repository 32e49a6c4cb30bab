/*
 * Holds the latest location status in a StateFlow: Init until start is called, Loading once it
 * registers, then the status from each callback. start returns right after registering and leaves
 * a child coroutine in the caller's context. That coroutine suspends until it is cancelled and
 * then removes updates.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationStateFlow(private val locationProvider: ILocationProvider) {
    constructor(context: Context, locationRequest: LocationRequest): this(LocationProvider(context, locationRequest))

    private val _value: MutableStateFlow<LocationStatus> = MutableStateFlow(LocationStatus.Init)
    val value: StateFlow<LocationStatus>
        get() = _value

    suspend fun start() {
        _value.value = LocationStatus.Loading
        locationProvider.requestLocationUpdates(object : ILocationObserver {
            override fun onLocationResult(location: Location?) {
                _value.value = LocationStatus.Success(location)
            }

            override fun onLocationError(locationError: LocationError) {
                _value.value = LocationStatus.Error(locationError)
            }
        })
        // Keeps updates running until the caller's scope is cancelled
        CoroutineScope(coroutineContext).launch {
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation {
                    locationProvider.removeLocationUpdates()
                }
            }
        }
    }
}
