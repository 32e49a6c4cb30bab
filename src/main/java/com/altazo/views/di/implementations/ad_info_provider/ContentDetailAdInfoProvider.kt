package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider

/**
 * Supplies the rows and ads of a content screen from the config section that its category
 * provider picks for the content's type.
 */
open class ContentDetailAdInfoProvider(
    internal val applicationRepository: ApplicationRepository,
    internal val rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
) : IAdInfoProvider {

    /**
     * Without a content type the provider's type-less choice is used; a null choice gives an
     * empty response.
     */
    override suspend fun getAdInformation(
        categoryContentType: Type?,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        val appConfig = applicationRepository.getAppConfigResponse()

        brandBackgroundImageUrl = appConfig.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfig.charityBackgroundImageAssetUrl

        val adResponse = if (categoryContentType == null) {
            rowCategoryListProvider.getRowCategoryList(appConfig)
        } else {
            rowCategoryListProvider.getRowCategoryList(appConfig, categoryContentType, contentAsPlaylist)
        }
        return adResponse ?: HardcodedCategoryAdResponse()
    }

    override suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> {
        return applicationRepository.getAppConfigResponse().universalSectionOrder
    }

    /**
     * Stay empty until getAdInformation has completed at least once.
     */
    override var brandBackgroundImageUrl: String = ""
    override var charityBackgroundImageUrl: String = ""
}
