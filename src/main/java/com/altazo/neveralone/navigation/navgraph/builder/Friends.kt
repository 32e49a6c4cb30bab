/*
 * Registers the friends list as a navigation destination whose route pattern, arguments and deep
 * links all come from Screen.Friends. Each time the destination composes, it may record its route
 * on the shared MainViewModel, installs a freshly built main app bar composer on the manager, and
 * renders the list with that composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.friend.FriendsListView
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * assignCurrentRoute defaults to true and sits before two parameters without defaults, so callers
 * that want the default must pass navController and navigationSettings by name.
 */
fun NavGraphBuilder.generateFriends(viewModel: MainViewModel,
                                    appBarManager : IAppBarComposerManager, assignCurrentRoute: Boolean = true,
                                                         navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        Screen.Friends.routeFormat(),
        Screen.Friends.arguments(),
        deepLinks = Screen.Friends.deepLinks()
    ) {
        if(assignCurrentRoute)
            viewModel.currentRoute = Screen.Friends.route
        // The composer is stored on the shared manager before being read back, so the view gets
        // the one just built rather than one left by another destination.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        FriendsListView(navigationSettings, appBarManager.appBarComposer)
    }
}
