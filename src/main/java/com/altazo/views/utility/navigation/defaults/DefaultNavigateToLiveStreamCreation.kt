/*
 * Sends the captured NavController to the live stream creation settings screen each time
 * toLiveStreamCreation is invoked, using a route built with no arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLiveStreamCreation

class DefaultNavigateToLiveStreamCreation(navController: NavController) : INavigateToLiveStreamCreation {
    override val toLiveStreamCreation: () -> Unit = { navController.navigate(Screen.LiveStreamCreationSettings.createRoute()) }
}
