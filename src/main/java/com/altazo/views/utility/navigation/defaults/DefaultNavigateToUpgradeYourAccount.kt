/*
 * Turns an upgrade-your-account request into navigation on the NavController given at
 * construction. The handler takes an IUpgradeYourAccountParamters value and navigates to the route
 * from Screen.UpgradeYourAccount.createRoute(), which takes no arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToUpgradeYourAccount
import com.altazo.views.utility.navigation.IUpgradeYourAccountParamters

class DefaultNavigateToUpgradeYourAccount(navController: NavController): INavigateToUpgradeYourAccount{
    override val toUpdateYourAccount: (IUpgradeYourAccountParamters) -> Unit = {
        navController.navigate(
            Screen.UpgradeYourAccount.createRoute()
        )
    }
}
