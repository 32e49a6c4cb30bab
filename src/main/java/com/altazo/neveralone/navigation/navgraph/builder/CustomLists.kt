/*
 * Registers the custom-lists destination with the route pattern and arguments from
 * Screen.Lists.CustomLists and no deep links. Its content only records the route on MainViewModel
 * when asked and installs a new main app bar composer on the manager. It draws no screen body of
 * its own.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCustomLists(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = Screen.Lists.CustomLists.routeFormat(),
        arguments = Screen.Lists.CustomLists.arguments(),
        content = {
            // Set the current route if applicable
            if (assignCurrentRoute) {
                // Stores route, while the destination itself is registered under routeFormat().
                viewModel.currentRoute = Screen.Lists.CustomLists.route
            }

            // Build the main app bar
            appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        },
    )
}
