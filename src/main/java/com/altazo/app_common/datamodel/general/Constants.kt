/*
 * App-wide card and ad dimensions, default sort fields for album, note, offer and retailer
 * queries, and fixed string keys, added to those in SharedConstants.
 */
package com.altazo.app_common.datamodel.general

import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.SortFilter

object Constants: SharedConstants() {

    /**
     * Key for passing a deep-link URI string as an extra.
     */
    val EXTRA_ALTAZO_DEEP_LINK_URI_STRING = "altazo_deep_link_uri_string"

    val CELL_HEIGHT_AD_MIN_INT = 250
    /**
     * Derived from the Int, so change CELL_HEIGHT_AD_MIN_INT to keep both in step.
     */
    val CELL_HEIGHT_AD_MIN = CELL_HEIGHT_AD_MIN_INT.dp
    val TAG = "tag"


    val CARD_CELL_WIDTH =  150.dp
    val CARD_CELL_WIDTH_MAX =  208.dp
    val CARD_CELL_HEIGHT = 175.dp
    val ACTIVITY_CARD_CELL_HEIGHT = 355.dp
    val CARD_PADDING = 3.dp
    val CARD_COVER_IMAGE_HEIGHT = 175.dp

    val CARD_COVER_IMAGE_HEIGHT_CATEGORY = 190.dp
    /**
     * Reuses the plain card height, so category cards are 175.dp wide.
     */
    val CARD_CELL_WIDTH_CATEGORY =  CARD_CELL_HEIGHT
    val CARD_CELL_HEIGHT_CATEGORY = 398.dp
    /**
     * Category width plus padding on both sides: 175 + 3 × 2 = 181.dp.
     */
    val CARD_CELL_REAL_ESTATE_HEIGHT = CARD_CELL_WIDTH_CATEGORY + CARD_PADDING*2
    val BUTTON_ROUNDED_CORNER = 10.dp
    /**
     * Upper bound for star ratings.
     */
    val RATING_MAX_STARS = 5

    val defaultAlbumSortField = AlbumApiMap.ALBUM_CREATED
    val defaultNoteSortField = NoteApiMap.CREATED
    val defaultOfferSortField = SortFilter.DISTANCE
    val DefaultRetailerSortField = RetailerSortFilter.DISTANCE

    val externalUrl = "external_url"
    val InternalUrl = "internal_url"

    /**
     * Album types of the browse rows that expand into one row per subcategory.
     */
    val LIST_CONTENT_TYPE_CATEGORIES = "categories"
    /**
     * Not part of the group covered by the comment above.
     */
    val LIST_CONTENT_TYPE_DEFAULT_CATEGORIES = "default_categories"

    /**
     * Hard-coded English text, so it is not localized through resources.
     */
    val STRING_BUTTON_CANCEL_TITLE = "Cancel"
}
