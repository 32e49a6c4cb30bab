/*
 * Registers the profile interests destination with its route pattern, arguments and deep links. On
 * each composition it optionally records the route on the view model and installs a main app bar
 * composer on the shared manager. It then shows Interests with that composer, and both callbacks
 * it passes simply pop one entry off the back stack.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.profile.interests.Interests
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The opt-in lets this function use ExperimentalUnitApi declarations without passing that
 * requirement on to its callers.
 */
@OptIn(ExperimentalUnitApi::class)
fun NavGraphBuilder.generateProfileInterests(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        Screen.ProfileInterests.routeFormat(),
        Screen.ProfileInterests.arguments(),
        Screen.ProfileInterests.deepLinks()
    ) {

        if (assignCurrentRoute) viewModel.currentRoute = Screen.ProfileInterests.route
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

        // The non-null assertion depends on the composer having just been assigned in the line
        // above.
        Interests(navigationSettings, appBarManager.appBarComposer!!,   { navController.navigateUp() }) {
            navController.navigateUp()
        }

    }
}
