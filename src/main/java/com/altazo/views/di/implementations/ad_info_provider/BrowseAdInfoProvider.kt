/*
 * Supplies ad configuration for browse screens from the app config held by ApplicationRepository.
 * getAdInformation stores the brand and charity background image URLs in this object's properties
 * and then asks the feed row category provider for the category ad response.
 * getUniversalSectionOrder returns the section order from the same config. The URL properties stay
 * as empty strings until getAdInformation has run.
 */
package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider

import javax.inject.Inject

class BrowseAdInfoProvider @Inject constructor(
    internal val applicationRepository: ApplicationRepository? = null,
    internal val feedCategoryListProvider: IFeedRowCategoryListProvider
) : IAdInfoProvider {

    override suspend fun getAdInformation(
        categoryContentType: Type?,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse {
        // The non-null assertion throws if the repository is null, which is the constructor
        // default.
        val appConfig = applicationRepository!!.getAppConfigResponse()

        brandBackgroundImageUrl = appConfig.brandBackgroundImageAssetUrl
        charityBackgroundImageUrl = appConfig.charityBackgroundImageAssetUrl

        var adResponse = HardcodedCategoryAdResponse()
        // If the provider returns null, an empty default response is returned.
        adResponse = feedCategoryListProvider.getRowCategoryList(appConfig) ?: adResponse
        return adResponse
    }

    override suspend fun getUniversalSectionOrder(): List<HardcodedCategoryResponse> {
        val appConfig = applicationRepository!!.getAppConfigResponse()
        return (appConfig.universalSectionOrder)
    }

    override var brandBackgroundImageUrl: String = ""
    override var charityBackgroundImageUrl: String = ""
}
