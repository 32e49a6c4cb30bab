/*
 * Requires a view model to expose an ad info provider and the hardcoded category ad settings.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider

interface IUsesAdInfoProvider {
    val adInfoProvider: IAdInfoProvider
    val hardcodedCategoryAds: HardcodedCategoryAdResponse
}
