package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

/**
 * The feed of the user's own posts, shown on the profile, draws its rows from the config's
 * profileView.
 */
class MineOnlyFeedListRowCategoryListProvider : IFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse? {
        return appAdResponse.profileView
    }
}
