/*
 * Registers the live stream, creation settings and stream list destinations in the navigation
 * graph. Each follows the same order when composed: it can record its route on the main view
 * model, installs a back-and-title app bar composer, then renders the screen. Only the creation
 * settings destination passes the navigation settings through a Hilt view model; the other two
 * hand them straight to the screen.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.livestream.LiveStream
import com.altazo.views.ui.livestream.LiveStreamCreationSettings
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel
import com.altazo.views.ui.livestream.LiveStreamList
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLiveStream(viewModel: MainViewModel,
                                                  appBarManager: IAppBarComposerManager,
                                                  assignCurrentRoute: Boolean = true,
                                                   navController: NavHostController,
                                                   navigationSettings: MasterNavigationSettings
) {
    // Route pattern, argument list and deep links all come from Screen.LiveStream, so in-app
    // navigation and that entry's deep links lead to the same destination.
    composable(
        route = Screen.LiveStream.routeFormat(),
        arguments = Screen.LiveStream.arguments(),
        deepLinks = Screen.LiveStream.deepLinks()
    ) {
        // The route is written during composition, so it is set again on every recomposition; when
        // assignCurrentRoute is false the main view model keeps its previous route.
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.LiveStream.route
        }
        // Set before the screen is called, so the screen gets this back-and-title composer (which
        // keeps the title and actions the screen sets) and not one left by the previous destination.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)
        LiveStream(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer)
    }
}

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLiveStreamCreationSettings(mainViewModel: MainViewModel,
                                                         appBarManager: IAppBarComposerManager,
                                                         assignCurrentRoute: Boolean = true,
                                                         navController: NavHostController,
                                                         navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.LiveStreamCreationSettings.routeFormat(),
        arguments = Screen.LiveStreamCreationSettings.arguments(),
        deepLinks = Screen.LiveStreamCreationSettings.deepLinks()
    ) {
        if (assignCurrentRoute) {
            mainViewModel.currentRoute = Screen.LiveStreamCreationSettings.route
        }
        // Installed before the view model and screen are created, so the screen below receives
        // this composer.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(mainViewModel)
        val model: LiveStreamCreationSettingsViewModel = hiltViewModel<LiveStreamCreationSettingsViewModel>()
        // The model is scoped to this back stack entry, so the same instance survives
        // recompositions and only its settings are reassigned each time.
        model.masterNavigationSettings = navigationSettings
        LiveStreamCreationSettings(viewModel = model, appBarComposer = appBarManager.appBarComposer)
    }
}

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLiveStreamList(viewModel: MainViewModel,
                                           appBarManager: IAppBarComposerManager,
                                           assignCurrentRoute: Boolean = true,
                                           navController: NavHostController,
                                           navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.LiveStreamsList.routeFormat(),
        arguments = Screen.LiveStreamsList.arguments(),
        deepLinks = Screen.LiveStreamsList.deepLinks()
    ) {
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.LiveStreamsList.route
        }
        // The screen reads the composer back from the manager instead of taking a local value, so
        // it gets whatever the manager holds after this assignment.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)
        LiveStreamList(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer)
    }
}
