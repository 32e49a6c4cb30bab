/*
 * Registers the rating destination from Screen.Rating's route pattern and arguments, and unlike
 * the sibling builders it registers no deep links. When composed it may record the route, then
 * installs the plain main app bar composer in the shared manager and shows Rating with it.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.rating.Rating
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateRatings(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) =
    composable(route = Screen.Rating.routeFormat(),
        arguments = Screen.Rating.arguments(),
    ) {
        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.Rating.route
        }

        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel) as AppBarComposer

        // Back handling is wrapped in a lambda, so navigationSettings.onBack() runs only when
        // Rating invokes it, not during composition.
        Rating(
            appBarComposer = appBarManager.appBarComposer,
            onBack = { navigationSettings.onBack() }
        )

    }
