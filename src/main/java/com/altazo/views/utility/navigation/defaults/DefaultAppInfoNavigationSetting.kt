package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateToAppInfo

/**
 * Calling toAppInfo leaves the navigation back stack unchanged.
 */
class DefaultAppInfoNavigationSetting(val navController: NavController): INavigateToAppInfo {

    // No app info destination by default; does nothing.
    override val toAppInfo: () -> Unit = {
    }

}
