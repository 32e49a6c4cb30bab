/*
 * Adds the members list destination, with its route arguments, to a navigation graph. On
 * composition it can mark the route current, installs the main app bar composer and renders the
 * members list with it.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.members.MembersListView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMembersList(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) = composable(
    Screen.Members.routeFormat(),
    Screen.Members.arguments()
) {
    // Passing false leaves currentRoute at whatever value an earlier destination wrote.
    if (assignCurrentRoute) {
        viewModel.currentRoute = Screen.Members.route
    }
    // Assigned first because the view call below reads appBarComposer back from the manager.
    appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
    MembersListView(
        navigationSettings = navigationSettings,
        composer = appBarManager.appBarComposer,
    )
}
