/*
 * Describes a marketplace search tab by a title string resource and a content type, and carries
 * that tab's list and map state. Retailers, Products and None are the fixed tabs, and as singleton
 * objects their mutable row lists and list state are shared by every user of the same tab.
 * fromString maps a displayed title back to a tab by comparing it with the resolved title strings.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.ui.map.mappables.IMappable

open class MarketplaceTabType(
    var title: Int,
    val type: String
) {
    /**
     * Held as Compose state, so writes recompose readers; starts empty.
     */
    var tabTitle: String by mutableStateOf("")

    var rowContent = ContentDetailRowContent(
        index = -1,
        activityRepository = null,
        category = HardcodedCategoryResponse()
    )
    var rowContents: MutableList<ContentDetailRowContent> = mutableListOf()
    val rowContentsLazyListState: ILazyListState = DefaultLazyListState()
    val rowMappables = mutableListOf<IMappable>()

    companion object {
        // Blank titles and any title equal to neither resolved string give None; a title equal to
        // the resolved products string gives Products.
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): MarketplaceTabType {
            if (tabTitle.isBlank()) {
                return None
            } else if (tabTitle ==
                stringResourceProvider.getString(R.string.marketplace_type_title_retailers)) {
                return Retailers
            } else if (tabTitle ==
                stringResourceProvider.getString(R.string.marketplace_type_title_products)) {
                return Products
            }
            return None
        }
    }

    object Retailers : MarketplaceTabType(R.string.marketplace_type_title_retailers,
        Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION)
    object Products : MarketplaceTabType(R.string.marketplace_type_title_products,
        Constants.LIST_CONTENT_TYPE_PRODUCT)
    object None : MarketplaceTabType(R.string.empty_string, "")
}
