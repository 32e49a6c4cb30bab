/*
 * Registers the ticket list destination with its route format, arguments and deep links. On each
 * composition it can record the route in the shared MainViewModel, installs a back-and-title app
 * bar composer in the shared manager, and then renders the list with that composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.purchase.TicketListView
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalAnimationApi
@ExperimentalMaterialApi
fun NavGraphBuilder.generateTicketList(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        Screen.TicketsList.routeFormat(),
        Screen.TicketsList.arguments(),
        Screen.TicketsList.deepLinks()
    ) { backStackEntry ->

        if (assignCurrentRoute) {
            viewModel.currentRoute = Screen.TicketsList.route
        }

        // A new composer is assigned on every composition, replacing whatever another destination
        // left in the shared manager.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)

        // The composer is read back right after it was set above, which is what the non-null
        // assertion relies on.
        TicketListView(navigationSettings, appBarComposer = appBarManager.appBarComposer!!)
    }
}
