/*
 * Groups per-user app data for Gson; each field starts non-null, with a default object or -1.
 */
package com.altazo.common.compose.datamodel.user

import com.google.gson.annotations.SerializedName

class AppBlob {
    val privacySettings: PrivacySettings = PrivacySettings()

    val shoppingCartId: Long = -1

    val avatar: ReadyPlayerMeAvatar = ReadyPlayerMeAvatar()

    // Home Retailer location user selected
    var selectedRetailerLocationId: Long = -1L

    /**
     * Gson uses a differently named JSON key here.
     */
    @SerializedName("mtsportsData")
    var favoritedContent: FavoritedContent = FavoritedContent()
}
