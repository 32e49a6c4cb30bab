package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse

/**
 * Picks which section of the app config supplies a feed's rows and ads. Null leaves the choice to
 * the caller's fallback.
 */
interface IFeedRowCategoryListProvider {
    fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse?
}
