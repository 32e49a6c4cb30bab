/*
 * Maps a tab label on the offer detail screen to one of five singleton tab kinds, each tied to a
 * string resource id. fromString resolves each tab's resource string and compares it to the given
 * title, ignoring case. Because every subtype is an object, the mutable tabTitle and rowContent
 * are one shared value per tab for every caller.
 */
package com.altazo.views.ui.offer

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R

/**
 * title holds a string resource id, not text, and it is a var, so a caller can change which
 * resource a tab points to.
 */
sealed class OfferDetailTabType(
    @StringRes var title: Int,
) {
    /**
     * Backed by Compose snapshot state, so composables that read it recompose when it is set; it
     * starts empty until assigned.
     */
    var tabTitle: String by mutableStateOf("")

    /**
     * Placeholder with index -1, no repository and a default category, used until a real row is
     * assigned.
     */
    var rowContent: ContentDetailRowContent = ContentDetailRowContent(
        index = -1,
        activityRepository = null,
        category = HardcodedCategoryResponse()
    )

    /**
     * Fallback tab for a blank or unrecognised tab title.
     */
    object None : OfferDetailTabType(title = R.string.empty_string)

    object Products : OfferDetailTabType(title = R.string.offer_type_title_products)

    object Related : OfferDetailTabType(title = R.string.offer_type_title_related)

    object Attending : OfferDetailTabType(title = R.string.offer_type_title_attending)

    object About : OfferDetailTabType(title = R.string.offer_type_title_about)

    companion object {
        // Example: if the about resource resolves to "About", then "ABOUT" returns About. If two
        // resources resolve to the same text, the earlier branch wins.
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): OfferDetailTabType {
            // Titles that are only whitespace also return None here, before any resource lookup.
            if (tabTitle.isBlank()) return None

            return when {
                stringResourceProvider.getString(R.string.offer_type_title_related).equals(tabTitle, ignoreCase = true) -> Related
                stringResourceProvider.getString(R.string.offer_type_title_about).equals(tabTitle, ignoreCase = true) -> About
                stringResourceProvider.getString(R.string.offer_type_title_attending).equals(tabTitle, ignoreCase = true) -> Attending
                stringResourceProvider.getString(R.string.offer_type_title_products).equals(tabTitle, ignoreCase = true) -> Products
                else -> None
            }
        }
    }
}
