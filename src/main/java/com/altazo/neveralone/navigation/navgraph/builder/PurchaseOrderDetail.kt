/*
 * Registers the purchase order detail destination under the route pattern, arguments and deep
 * links from Screen.PurchaseOrderDetail. On each composition it may record the route on the shared
 * MainViewModel. It then installs a main app bar with a back action in the shared manager and
 * passes that same composer to PurchaseOrderDetailView.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.ui.purchase.PurchaseOrderDetailView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePurchaseOrderDetail(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) =
    composable(
        route = Screen.PurchaseOrderDetail.routeFormat(),
        arguments = Screen.PurchaseOrderDetail.arguments(),
        deepLinks = Screen.PurchaseOrderDetail.deepLinks()
    ) { backStackEntry ->

        if (assignCurrentRoute) {
            // Records the plain route, not the routeFormat() pattern used to register the
            // destination; this is skipped when assignCurrentRoute is false.
            viewModel.currentRoute = Screen.PurchaseOrderDetail.route
        }

        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(viewModel) as AppBarComposer

        PurchaseOrderDetailView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer!!)

    }
