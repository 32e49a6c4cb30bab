/*
 * Registers two destinations that show the same leaderboard list with a LeaderboardListViewModel
 * obtained from Hilt. Each time a destination is composed, it may record its route in
 * mainViewModel.currentRoute. It then installs an app bar composer on the shared appBarManager,
 * hands the navigation settings to the view model, and renders the list with that composer. The
 * first destination uses the LeaderboardList screen's route, arguments and deep links with
 * buildMainAppBarComposerPlusBack. The second uses the Leaderboard bottom-nav route with
 * buildMainAppBarComposer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.leaderboard.LeaderboardList
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Registers the list of a user's leaderboards. The user comes from the "user_id" route argument;
 * the view model falls back to the logged-in user when it is missing.
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLeaderboardList(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.LeaderboardList.routeFormat(),
        arguments = Screen.LeaderboardList.arguments(),
        deepLinks = Screen.LeaderboardList.deepLinks()
    ) {
        // With assignCurrentRoute false, this destination is shown without changing
        // mainViewModel.currentRoute.
        if (assignCurrentRoute) {
            mainViewModel.currentRoute = Screen.LeaderboardList.route
        }
        // Must be assigned before the next-but-two line reads it back with !!. It is reassigned on
        // every recomposition, replacing whatever composer another destination set.
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(mainViewModel)
        val model = hiltViewModel<LeaderboardListViewModel>()
        // hiltViewModel scopes the model to this back stack entry, so each recomposition assigns
        // the settings to the same instance.
        model.navigationSettings = navigationSettings
        LeaderboardList(model, appBarManager.appBarComposer!!)
    }
}

/**
 * Same list as generateLeaderboardList, for the logged-in user, registered under the Leaderboard
 * bottom navigation route.
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLeaderboardHome(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Registered with only a route, so no arguments or deep links reach this destination's view
    // model.
    composable(BottomNavItem.Leaderboard.route) {
        if (assignCurrentRoute) {
            mainViewModel.currentRoute = BottomNavItem.Leaderboard.route
        }
        appBarManager.appBarComposer = buildMainAppBarComposer(mainViewModel)
        val model = hiltViewModel<LeaderboardListViewModel>()
        model.navigationSettings = navigationSettings
        LeaderboardList(model, appBarManager.appBarComposer!!)
    }
}
