/*
 * Registers the leaderboard destination in the navigation graph. When it is composed, it can
 * record its route on the main view model. It then installs a main app bar composer with a back
 * action, gets the leaderboard view model from Hilt, gives it the navigation settings, and renders
 * the screen with the composer it just installed.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.leaderboard.Leaderboard
import com.altazo.views.ui.leaderboard.LeaderboardViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLeaderboard(
    mainViewModel: MainViewModel, appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true, navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.Leaderboard.routeFormat(),
        arguments = Screen.Leaderboard.arguments(),
        deepLinks = Screen.Leaderboard.deepLinks()
    ) { backStackEntry ->
        if (assignCurrentRoute) {
            // Skipped when assignCurrentRoute is false, so the main view model keeps whatever
            // route it already holds.
            mainViewModel.currentRoute = Screen.Leaderboard.route
        }
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(
                mainViewModel)
        val model: LeaderboardViewModel = hiltViewModel<LeaderboardViewModel>()
        // hiltViewModel scopes the model to this back stack entry, so recompositions reuse one
        // instance and this line just assigns the settings again.
        model.navigationSettings = navigationSettings
        Leaderboard(viewModel = model, appBarComposer = appBarManager.appBarComposer)
    }
}
