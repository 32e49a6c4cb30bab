/*
 * Exposes provider updates as LiveData. Updates are requested while at least one observer is
 * active and removed when the last one leaves, and each callback becomes a Success or Error value.
 * Callbacks arrive on the given looper and are written with setValue.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationRequest

class LocationLiveData(
    private val locationProvider: ILocationProvider,
    private val looper: Looper = Looper.getMainLooper()
): LiveData<LocationStatus>() {
    constructor(context: Context, locationRequest: LocationRequest): this(LocationProvider(context, locationRequest))

    private val observer: ILocationObserver = LLDLocationObserver()

    override fun onActive() {
        super.onActive()
        locationProvider.requestLocationUpdates(observer, looper)
    }

    override fun onInactive() {
        super.onInactive()
        // The last status is kept, so an observer that returns first sees the value from before it
        // left.
        locationProvider.removeLocationUpdates()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in LocationStatus>) {
        super.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in LocationStatus>) {
        super.observeForever(observer)
    }

    private inner class LLDLocationObserver : ILocationObserver {
        override fun onLocationResult(location: Location?) {
            setValue(LocationStatus.Success(location))
        }

        override fun onLocationError(locationError: LocationError) {
            setValue(LocationStatus.Error(locationError))
        }
    }
}
