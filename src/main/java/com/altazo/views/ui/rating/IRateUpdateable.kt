package com.altazo.views.ui.rating

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.IRateable

/**
 * updateRating takes just a value; performRating also needs a Context and target.
 */
interface IRateUpdateable {
    /**
     * Updates the current rating value.
     */
    fun updateRating(newRating: Int)

    /**
     * Performs the rating of the given rateable.
     */
    fun performRating(context: Context, rateable: IRateable)
}
