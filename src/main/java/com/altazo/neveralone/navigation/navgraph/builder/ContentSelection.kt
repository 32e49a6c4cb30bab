/*
 * Registers the content-selection destination on a navigation graph. Each time it composes, it may
 * record its route on the main view model, puts a freshly built main app bar composer into the
 * shared manager, and then renders the selection screen with that composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.selection.ContentSelection
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateContentSelection(viewModel: MainViewModel, appBarManager: IAppBarComposerManager, assignCurrentRoute : Boolean = true, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.ContentSelection.routeFormat(),
        arguments = Screen.ContentSelection.arguments()
    ) {
        // Callers pass false when this destination should not overwrite the route the main view
        // model is tracking.
        if (assignCurrentRoute) viewModel.currentRoute = Screen.ContentSelection.route
        // This is set before ContentSelection reads it back from the manager, so the screen always
        // gets the bar built in this pass.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        ContentSelection(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
