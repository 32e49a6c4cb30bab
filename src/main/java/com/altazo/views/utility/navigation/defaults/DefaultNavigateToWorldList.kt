/*
 * Exposes two handlers over one NavController: one opens the world list bottom sheet route, the
 * other opens the full world list screen route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToWorldList

class DefaultNavigateToWorldList(navController: NavController): INavigateToWorldList {
    /**
     * Neither handler passes NavOptions, so each call adds a new back stack entry.
     */
    override val toWorldListBottomSheet = {
        navController.navigate(
            Screen.WorldListBottomSheet.createRoute()
        )
    }
    override val toWorldList = {
        navController.navigate(
            Screen.WorldList.createRoute()
        )
    }
}
