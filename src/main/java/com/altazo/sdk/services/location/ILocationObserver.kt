/*
 * The callback pair through which a location provider reports each fix or failure.
 */
package com.altazo.sdk.services.location

import android.location.Location

interface ILocationObserver {
    fun onLocationResult(location: Location?)
    fun onLocationError(locationError: LocationError)
}
