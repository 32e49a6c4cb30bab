package com.altazo.views.ui.rating

/**
 * Only submits; setting the value belongs to IRateUpdateable.
 */
interface IRateSubmittable {

    /**
     * Submits the current rating.
     */
    fun submitRating()
}
