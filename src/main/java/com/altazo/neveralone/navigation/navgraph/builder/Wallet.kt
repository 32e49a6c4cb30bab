/*
 * Registers the wallet destination, which deep links can also reach. When it composes, it can
 * record the current route on the shared MainViewModel, installs the app bar built by
 * buildMainAppBarComposerPlusBack, and renders WalletView with that composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerPlusBack
import com.altazo.views.ui.purchase.WalletView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateWallet(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.Wallet.routeFormat(), Screen.Wallet.arguments(),
        Screen.Wallet.deepLinks()
    ) {
        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.Wallet.route

        // This is assigned first because WalletView reads it with !! and would throw on null.
        appBarManager.appBarComposer = buildMainAppBarComposerPlusBack(viewModel)

        WalletView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer!!
        )
    }
}
