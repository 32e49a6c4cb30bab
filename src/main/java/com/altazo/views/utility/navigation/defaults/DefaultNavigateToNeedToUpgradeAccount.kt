/*
 * Supplies a navigation callback that opens the NeedToUpgradeAccount route; its parameters
 * argument is ignored, so each call navigates to the same route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToNeedToUpgradeAccount
import com.altazo.views.utility.navigation.INeedToUpgradeAccountParameters

/**
 * Default implementation for INavigateToNeedToUpgradeAccount. This implementation provides default
 * navigation to the NeedToUpgradeAccount screen.
 */
class DefaultNavigateToNeedToUpgradeAccount(navController: NavController) : INavigateToNeedToUpgradeAccount {
    /**
     * The NavController is captured by this lambda rather than kept as a property of the class.
     */
    override val toNeedToUpgradeAccount: (INeedToUpgradeAccountParameters) -> Unit = {
        navController.navigate(Screen.NeedToUpgradeAccount.createRoute())
    }
}
