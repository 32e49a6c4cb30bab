/*
 * Registers the LocationSelect route as a composable destination in two ways, each wiring
 * navigation callbacks onto the Hilt-provided LocationSelectionViewModel before building its
 * filterables and rendering LocationSelectionView. The first, taking only a controller, moves
 * forward to WhoAreYou on completion and shows no app bar. The second goes back on completion, can
 * record the route on the shared MainViewModel, and installs a back-and-title app bar through the
 * manager.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionView
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.generateLocationSelection(navController: NavHostController) =

    composable(
        route = Screen.LocationSelect.routeFormat(),
        arguments = Screen.LocationSelect.arguments(),
        deepLinks = Screen.LocationSelect.deepLinks()
    ) {
        // This block reruns on each recomposition; hiltViewModel returns the instance scoped to
        // this back stack entry, so the callbacks are simply reassigned.
        val model = hiltViewModel<LocationSelectionViewModel>().apply {
            onBack = { navController.navigateUp() }
            onDone = { navController.navigate(Screen.WhoAreYou.route) }
        }
        model.BuildFilterables(model.enabledFilterTabs)
        // Passing null here means this variant renders without an app bar.
        LocationSelectionView(navController, model, null)
    }


fun NavGraphBuilder.generateLocationSelection(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) = composable(
    route = Screen.LocationSelect.routeFormat(),
    arguments = Screen.LocationSelect.arguments(),
    deepLinks = Screen.LocationSelect.deepLinks()
) {

    val model = hiltViewModel<LocationSelectionViewModel>().apply {
        onBack = { navController.navigateUp() }
        onDone = { navController.navigateUp() }
    }

    model.BuildFilterables(model.enabledFilterTabs)

    // When false, the MainViewModel keeps whatever route it already holds.
    if (assignCurrentRoute) viewModel.currentRoute = Screen.LocationSelect.route

    // The composer is stored on the manager first, and the view receives that same instance.
    appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)
    LocationSelectionView(navController, model, appBarManager.appBarComposer)
}
