package com.altazo.common.compose.datamodel.location

import android.location.Location

/**
 * A named place on the map, as found by a location search or taken from the device or profile.
 */
class AppLocation(
    name: String,
    val latitude: Double?,
    val longitude: Double?,
    /**
     * Distance from the search centre, when the place came from a search.
     */
    val distanceMiles: Double? = null,
    val zip: String? = null,
) {
    /**
     * The display name; it starts as the name given on creation.
     */
    var locationName: String = name

    /**
     * A place at the coordinates of [location], with an empty name.
     */
    constructor(location: Location?) : this(
        name = "",
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
    )

    /**
     * A new [Location] at these coordinates, for the searches and maps that take one.
     */
    fun toLocation(): Location = Location("").apply {
        latitude = this@AppLocation.latitude ?: 0.0
        longitude = this@AppLocation.longitude ?: 0.0
    }
}
