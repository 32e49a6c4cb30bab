package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * Ad information for previews of the content detail screen: no ad rows and no section order, so
 * the screen falls back to its default tabs.
 */
class TestContentDetailAdInfoProvider : IAdInfoProvider {
    override var brandBackgroundImageUrl: String = ""
    override var charityBackgroundImageUrl: String = ""

    override suspend fun getAdInformation(
        categoryContentType: Type?,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse = HardcodedCategoryAdResponse()

    override suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> = listOf()
}
