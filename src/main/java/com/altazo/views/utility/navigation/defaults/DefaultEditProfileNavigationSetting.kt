/*
 * Supplies a callback that navigates the given NavController to the edit profile screen.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToEditProfile

class DefaultEditProfileNavigationSetting(navController: NavController): INavigateToEditProfile {

    /**
     * Each call goes to the same fixed route and passes no arguments.
     */
    override val toEditProfile: () -> Unit = {
        navController.navigate(Screen.EditProfile.route)
    }

}
