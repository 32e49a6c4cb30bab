/*
 * Holds favorite retailer location ids plus two custom list ids, read by Gson from differently
 * named JSON keys.
 */
package com.altazo.common.compose.datamodel.user

import com.google.gson.annotations.SerializedName

class FavoritedContent {
    @SerializedName("favoriteRetailerListId")
    var favoriteRetailerLocationsCustomListId: Long? = null
        /**
         * Outside code can read but not set this.
         */
        private set

    @SerializedName("favoriteRetailers")
    val favoriteRetailerLocations: List<Long> = emptyList()

    @SerializedName("favoriteTeamListId")
    var favoriteTeamCustomListId: Long? = null
        private set
}
