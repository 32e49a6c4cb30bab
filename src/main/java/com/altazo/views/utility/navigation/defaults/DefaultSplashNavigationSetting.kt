/*
 * Restart action that sends the NavController back to the splash route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IRestartToSplash

class DefaultSplashNavigationSetting(navController: NavController): IRestartToSplash {
    override val restartToSplash: () -> Unit = {
        navController.navigate(Screen.Splash.route) {
            launchSingleTop = true
            // Pops back through the existing splash entry as well, so the new splash replaces it
            // instead of stacking on top.
            popUpTo(Screen.Splash.route) {
                inclusive = true
            }
        }
    }
}
