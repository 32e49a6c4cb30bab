package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.guestlogout.GuestLogoutView
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Adds the GuestLogoutView to the [NavGraphBuilder]
 * @param [viewModel] The [MainViewModel] that receives the current route and builds the app bar
 * @param [appBarManager] The [IAppBarComposerManager] to manage the [androidx.compose.material.TopAppBar]
 * @param [assignCurrentRoute] If the current route is assigned to the [viewModel] (defaults to true)
 * @param [navController] The [NavHostController] for accessing the [androidx.navigation.NavBackStackEntry]s
 * @param [navigationSettings] The [MasterNavigationSettings] handed to the [GuestLogoutViewModel]
 * @param [outerNavigationSettings] The [MasterNavigationSettings] for outer navigation
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateGuestLogout(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings
) {
    // Registers the destination under the route pattern, arguments and deep links declared on
    // Screen.GuestLogout. The body below runs again on every recomposition.
    composable(
        route = Screen.GuestLogout.routeFormat(),
        arguments = Screen.GuestLogout.arguments(),
        deepLinks = Screen.GuestLogout.deepLinks()
    ) { backStackEntry ->
        if (assignCurrentRoute) {
            // Records the plain route, not the routeFormat() pattern. When assignCurrentRoute is
            // false, the route held by viewModel stays whatever was set before.
            viewModel.currentRoute = Screen.GuestLogout.route
        }
        // Must come before appBarComposer is read below so the view receives this back-only bar
        // rather than the one left by the previous screen.
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(viewModel)
        val model: GuestLogoutViewModel = hiltViewModel()
        model.navigationSettings = navigationSettings
        GuestLogoutView(
            viewModel = model,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
