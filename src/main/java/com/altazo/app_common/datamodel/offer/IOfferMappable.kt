/*
 * Adds optional coordinates to a describable location and derives an AppLocation from them.
 */
package com.altazo.app_common.datamodel.offer

import com.altazo.common.compose.datamodel.location.AppLocation

interface IOfferMappable : IOfferLocationDescribable {
    val latitude: Double?
    val longitude: Double?

    val location: AppLocation?
        get() {
            // Copied to locals so both can be smart-cast to non-null. If either is missing there
            // is no location, and a null description becomes an empty name.
            val lat = latitude
            val long = longitude
            if(lat == null || long == null) {
                return null
            }
            return AppLocation(
                name = locationDescription?: "",
                latitude = lat,
                longitude = long
            )
        }
}
