/*
 * Turns provider callbacks into a cold Flow. Each collection emits Loading, then a Success or
 * Error for every callback, and stops updates when the collection ends.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class LocationFlow(private val locationProvider: ILocationProvider) {
    constructor(context: Context, locationRequest: LocationRequest): this(LocationProvider(context, locationRequest))

    fun get(): Flow<LocationStatus> {
        return channelFlow {
            channel.trySendBlocking(LocationStatus.Loading)
            locationProvider.requestLocationUpdates(object : ILocationObserver {
                override fun onLocationResult(location: Location?) {
                    // trySendBlocking can block the callback thread while the channel buffer is
                    // full.
                    channel.trySendBlocking(LocationStatus.Success(location))
                }

                override fun onLocationError(locationError: LocationError) {
                    channel.trySendBlocking(LocationStatus.Error(locationError))
                }

            })
            // Suspends until the collector cancels or the channel closes, so updates stay
            // registered for exactly the life of the collection.
            awaitClose {
                locationProvider.removeLocationUpdates()
            }
        }
    }
}
