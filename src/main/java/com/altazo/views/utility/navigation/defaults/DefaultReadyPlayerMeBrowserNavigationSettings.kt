/*
 * Wraps a NavController in a no-argument action that opens the browser screen route, built again
 * by createRoute each time the action runs.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToReadyPlayerMeBrowser

open class DefaultReadyPlayerMeBrowserNavigationSettings(navController: NavController): INavigateToReadyPlayerMeBrowser {

    override val toReadyPlayerMeBrowser: () -> Unit = {
        navController.navigate(route = Screen.ReadyPlayerMeBrowser.createRoute())
    }
}
