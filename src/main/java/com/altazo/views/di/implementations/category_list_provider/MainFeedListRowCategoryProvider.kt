package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

/**
 * The main feed tab draws its rows from the config's feedView.
 */
class MainFeedListRowCategoryProvider : IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return appAdResponse.feedView
    }
}
