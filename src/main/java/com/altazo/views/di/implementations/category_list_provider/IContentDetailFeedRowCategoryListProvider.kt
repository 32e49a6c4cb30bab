package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

/**
 * A row category provider that can also choose by the type of the content shown, and by whether
 * it is shown as a playlist.
 */
interface IContentDetailFeedRowCategoryListProvider : IFeedRowCategoryListProvider {
    fun getRowCategoryList(
        appAdResponse: AppConfig,
        contentType: Type,
        contentAsPlaylist: Boolean
    ): HardcodedCategoryAdResponse?
}
