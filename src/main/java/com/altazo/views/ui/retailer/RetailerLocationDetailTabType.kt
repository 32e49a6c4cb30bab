/*
 * Defines the fixed set of detail tabs, each a singleton holding a string resource id for its
 * title along with a mutable display title and row content. Because every tab is an object, its
 * tabTitle and rowContent are shared by all code that uses that tab. fromString turns a displayed
 * title back into a tab by comparing it with each tab's resolved string.
 */
package com.altazo.views.ui.retailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_default_views.R

sealed class RetailerLocationDetailTabType {

    protected constructor(
        title: Int
    ) {
        this.title = title
    }

    var title: Int

    /**
     * Compose state, so assigning a new title recomposes any composable that reads it.
     */
    var tabTitle by mutableStateOf("")

    /**
     * Placeholder content with index -1, no activity repository and a default category until it is
     * replaced.
     */
    var rowContent: ContentDetailRowContent =
        ContentDetailRowContent(
            index = -1,
            activityRepository = null,
            category = HardcodedCategoryResponse(),
        )

    object None : RetailerLocationDetailTabType(R.string.empty_string)
    object Related : RetailerLocationDetailTabType(R.string.offer_type_title_related)
    object About : RetailerLocationDetailTabType(R.string.offer_type_title_about)
    object Comments : RetailerLocationDetailTabType(R.string.offer_type_title_comments)
    object Products : RetailerLocationDetailTabType(R.string.offer_type_title_products)

    companion object {
        fun fromString(
            tabTitle: String,
            stringResourceProvider: IStringResourceProvider
        ): RetailerLocationDetailTabType {
            return when {
                // Blank input returns None without resolving any strings. The comparisons use
                // exact, case-sensitive equality, so text that differs in case or spacing also
                // falls through to None.
                tabTitle.isBlank() -> None
                tabTitle == stringResourceProvider.getString(R.string.offer_type_title_related) -> Related
                tabTitle == stringResourceProvider.getString(R.string.offer_type_title_about) -> About
                tabTitle == stringResourceProvider.getString(R.string.offer_type_title_comments) -> Comments
                tabTitle == stringResourceProvider.getString(R.string.offer_type_title_products) -> Products
                else -> None
            }
        }
    }
}
