/*
 * Adds the Connections destination, with its route arguments, to a navigation graph. Each time the
 * destination composes, it may record its route on the shared view model. It then installs the
 * main app bar composer on the shared manager and renders the follower and following view with
 * that composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.follow.FollowerFollowingView
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.generateConnections(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(Screen.Connections.routeFormat(), Screen.Connections.arguments()) { entry->
        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.Connections.route

        // This is set before the view call, so the view receives the composer just stored on the
        // manager.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        FollowerFollowingView(navigationSettings,appBarManager.appBarComposer)
    }

}
