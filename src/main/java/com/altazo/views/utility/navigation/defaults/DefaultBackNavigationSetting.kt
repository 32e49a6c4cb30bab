/*
 * Supplies a back callback that moves one level up the NavController's hierarchy.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateBack

class DefaultBackNavigationSetting(navController: NavController): INavigateBack {

    /**
     * The Boolean that navigateUp returns is dropped, so the callback's type stays Unit.
     */
    override val onBack: () -> Unit = {
        navController.navigateUp()
    }

}
