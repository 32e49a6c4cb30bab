/*
 * Registers the purchase item detail destination using the route pattern, arguments and deep links
 * from Screen.PurchaseItemDetail. Unlike the profile destinations, it installs the back-only
 * variant of the app bar composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.ui.purchase.PurchaseItemDetailView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePurchaseItemDetail(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
  navigationSettings: MasterNavigationSettings
) {

    composable(
        Screen.PurchaseItemDetail.routeFormat(),
        Screen.PurchaseItemDetail.arguments(),
        Screen.PurchaseItemDetail.deepLinks()
    ) {

        if (assignCurrentRoute) viewModel.currentRoute = Screen.PurchaseItemDetail.route
        // The back-only builder replaces whatever composer a previous destination left on the
        // shared manager.
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(viewModel)

        // The non-null assertion relies on the assignment just above.
        PurchaseItemDetailView(navigationSettings, appBarManager.appBarComposer!!)

    }
}
