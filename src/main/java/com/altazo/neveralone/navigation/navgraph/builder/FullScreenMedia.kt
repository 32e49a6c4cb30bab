/*
 * Registers the full-screen media destination from Screen.FullScreenMedia's route pattern and
 * arguments, with no deep links. It comes in two overloads. The first also records the current
 * route and resets the app bar on the shared manager. The second only renders the media view.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.media.FullScreenMedia
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateFullScreenMedia(
    viewModel: MainViewModel,
    appBarManager : IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController, navigationSettings: MasterNavigationSettings
) {
    // No deepLinks are passed, so this screen is reached only by navigating to its route.
    composable(
        Screen.FullScreenMedia.routeFormat(),
        Screen.FullScreenMedia.arguments(),
    ) {
        if(assignCurrentRoute)
            viewModel.currentRoute = Screen.FullScreenMedia.route
        // The manager's composer is replaced even though FullScreenMedia receives only the
        // navigation settings, so the manager stops holding the previous destination's app bar.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        FullScreenMedia(navigationSettings)
    }
}

/**
 * Registers the same route and arguments but neither records the current route nor changes the app
 * bar, leaving both as the previous destination set them.
 */
fun NavGraphBuilder.generateFullScreenMedia(
    navController: NavHostController, navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.FullScreenMedia.routeFormat(),
        Screen.FullScreenMedia.arguments(),
    ) {
        FullScreenMedia(navigationSettings)
    }
}
