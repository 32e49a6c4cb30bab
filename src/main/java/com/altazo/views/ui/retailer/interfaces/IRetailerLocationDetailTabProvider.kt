/*
 * Describes the tab pager of a retailer location detail screen, extending IViewModelPager with the
 * tab list, the starting page, a tab visibility flag and category ads.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.views.ui.retailer.RetailerLocationDetailTabType

interface IRetailerLocationDetailTabProvider: IViewModelPager {
    fun initialLandingPage(): Int
    val contentTabs: List<RetailerLocationDetailTabType>
    val hardcodedCategoryAds: HardcodedCategoryAdResponse
    val showTabs: Boolean
}
