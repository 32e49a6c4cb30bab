package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.ui.home.HomeView
import com.altazo.views.ui.home.HomeViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Adds the HomeView to the [NavGraphBuilder]
 * @param [mainViewModel] The [MainViewModel] that receives the current route and builds the app bar
 * @param [appBarManager] The [IAppBarComposerManager] to manage the [androidx.compose.material.TopAppBar]
 * @param [assignCurrentRoute] If the current route is assigned to the [mainViewModel] (defaults to true)
 * @param [navController] The [NavHostController] for accessing the [androidx.navigation.NavBackStackEntry]s
 * @param [navigationSettings] The [MasterNavigationSettings] for navigation from the [HomeView]
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateHome(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Registered with only a route and no arguments or deep links, so it is reached only by
    // navigating to BottomNavItem.Home.route.
    composable(
        route = BottomNavItem.Home.route
    ) {
        if (assignCurrentRoute) {
            mainViewModel.currentRoute = BottomNavItem.Home.route
        }
        // Home gets the full main app bar, unlike the back-only bar used by GuestLogout. It is set
        // again on every recomposition.
        appBarManager.appBarComposer = buildMainAppBarComposer(mainViewModel)
        // hiltViewModel() ties the model to this back stack entry, so recompositions reuse one
        // instance. navigationSettings go to the view, not the model.
        val model: HomeViewModel = hiltViewModel()
        HomeView(
            viewModel = model,
            mainViewModel = mainViewModel,
            navigationSettings = navigationSettings
        )
    }
}
