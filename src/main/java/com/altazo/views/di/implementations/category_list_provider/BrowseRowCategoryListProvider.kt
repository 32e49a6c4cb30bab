/*
 * Supplies a feed's row category configuration by returning the browse view section of the app
 * config as it stands.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

class BrowseRowCategoryListProvider : IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return appAdResponse.browseView
    }
}
