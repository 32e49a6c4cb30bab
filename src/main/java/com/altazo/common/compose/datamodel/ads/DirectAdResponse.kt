/*
 * Holds a direct ad's media url, click url and order as read from JSON keys of the same names.
 */
package com.altazo.common.compose.datamodel.ads

import com.google.gson.annotations.SerializedName

/**
 * Response model for a direct ad
 */
data class DirectAdResponse(
    @SerializedName("mediaUrl")
    val mediaUrl: String = "",
    @SerializedName("clickUrl")
    val clickUrl: String = "",
    @SerializedName("order")
    val order: Int = -1,
) {
    /**
     * Only a non-empty mediaUrl is required, and clickUrl and order (default -1) are not checked.
     */
    fun isValid() = mediaUrl != ""
}
