/*
 * Read-only aggregate rating: the number of ratings and their value.
 */
package com.altazo.app_common.datamodel.interfaces

interface IGlobalRating {
    val ratingCount : Long
    val ratingValue : Float
}
