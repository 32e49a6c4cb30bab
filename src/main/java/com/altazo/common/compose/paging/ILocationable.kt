package com.altazo.common.compose.paging

import android.location.Location

/**
 * Implementers must always supply a location, since the property is not nullable.
 */
interface ILocationable {
    val location:Location
}
