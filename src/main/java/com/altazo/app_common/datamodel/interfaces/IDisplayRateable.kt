/*
 * Mutable rating state for display: the user's own rating, plus the aggregate rating and count.
 */
package com.altazo.app_common.datamodel.interfaces

interface IDisplayRateable {
    var userHasRated: Boolean
    var userRating: Double
    var rating: Double
    var ratingCount: Long
}
