/*
 * Returns the browse view section of the app config as the row categories, the same property
 * BrowseRowCategoryListProvider returns.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

class ContentDetailListRowCategoryListProvider :
    IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return appAdResponse.browseView
    }
}
