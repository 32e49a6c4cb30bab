/*
 * Registers the ManageCustomList destination in a navigation graph, with its route format,
 * arguments and deep links. Each time the destination composes, it records the current route,
 * installs a back-and-title app bar, configures a Hilt-provided CustomListManagementViewModel and
 * renders CustomListManagement with them.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.custom_list.CustomListManagement
import com.altazo.views.ui.custom_list.CustomListManagementViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
fun NavGraphBuilder.generateManageCustomLists(
    viewModel: MainViewModel,
    appBarManager : IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        Screen.ManageCustomList.routeFormat(),
        Screen.ManageCustomList.arguments(),
        Screen.ManageCustomList.deepLinks(),
    ) {
        // When a caller passes false, currentRoute keeps whatever route was recorded before.
        if (assignCurrentRoute) viewModel.currentRoute = Screen.ManageCustomList.route
        appBarManager.appBarComposer =
            buildMainAppBarComposerBackAndTitle(viewModel)

        // The content lambda runs on every recomposition, so the settings and the callback are set
        // again each time on the same view model instance, which is held for this back stack
        // entry.
        val model = hiltViewModel<CustomListManagementViewModel>().apply {
            initNavigationSettings(navigationSettings)
            // Deleting the list navigates up twice, so both this screen and the one beneath it are
            // left.
            onCustomListDeleted = {
                navController.navigateUp()
                navController.navigateUp()
            }
        }

        CustomListManagement(
            navigationSettings = viewModel.internalNavigationSettings, viewModel = model,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
