/*
 * The reasons an observer is told that no usable location exists.
 */
package com.altazo.sdk.services.location

enum class LocationError {
    LOCATION_UNAVAILABLE
}
