/*
 * Supplies a callback that navigates the given NavController to the account settings screen.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToAccountSettings

class DefaultAccountSettingsNavigationSetting(navController: NavController): INavigateToAccountSettings {

    /**
     * The lambda is built once at construction, and each call goes to the same fixed route with no
     * arguments.
     */
    override val toAccountSettings: () -> Unit = {
        navController.navigate(Screen.AccountSettings.route)
    }

}
