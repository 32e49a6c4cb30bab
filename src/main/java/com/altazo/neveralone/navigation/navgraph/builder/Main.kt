/*
 * Registers the Main route as a composable destination that builds a MainNavigationSettings from
 * the controller, context and finish callback and renders Main with it and the master settings.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.neveralone.ui.main.Main
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMain(
    navController: NavController,
    context: Context,
    masterNavigationSettings: MasterNavigationSettings,
    finishActivity: () -> Unit
) = composable(
    route = Screen.Main.routeFormat(),
    arguments = Screen.Main.arguments(),
    deepLinks = Screen.Main.deepLinks()
) {
    // The lambda defers finishActivity until Main calls it.
    Main(mainNavigationSettings = MainNavigationSettings(context, navController, { finishActivity() }), masterNavigationSettings)
}
