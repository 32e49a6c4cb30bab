package com.altazo.app_common.ui.ad.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * Supplies a screen with its ad rows and section order from the app config.
 */
interface IAdInfoProvider {
    /**
     * Set from the app config by getAdInformation.
     */
    var brandBackgroundImageUrl: String
    var charityBackgroundImageUrl: String

    suspend fun getAdInformation(
        categoryContentType: Type?,
        contentAsPlaylist: Boolean = false
    ): HardcodedCategoryAdResponse

    suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse>

    /**
     * The subcategories that category browsing expands into one row each; null when this
     * provider knows none.
     */
    suspend fun getSubCategories(): List<Content>? = null
}
