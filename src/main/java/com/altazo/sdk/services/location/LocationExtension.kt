/*
 * Wraps a provider as LiveData, Flow or StateFlow, callable only with a LocationExtension
 * receiver.
 */
package com.altazo.sdk.services.location

class LocationExtension {
    fun ILocationProvider.asLiveData() = LocationLiveData(this)
    fun ILocationProvider.asFlow() = LocationFlow(this)
    fun ILocationProvider.asStateFlow() = LocationStateFlow(this)
}
