/*
 * Registers the upgrade-needed destination, reachable through its route with arguments or through
 * its deep links. Composing it can mark the route current and installs an empty app bar composer.
 * It then wires the Hilt-provided view model's upgrade click to open the account update flow
 * before rendering the view.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerEmpty
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededView
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

fun NavGraphBuilder.generateNeedToUpgradeAccount(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings
) = composable(
    Screen.NeedToUpgradeAccount.routeFormat(),
    Screen.NeedToUpgradeAccount.arguments(),
    Screen.NeedToUpgradeAccount.deepLinks()
) {
    if (assignCurrentRoute) {
        viewModel.currentRoute = Screen.NeedToUpgradeAccount.route
    }

    appBarManager.appBarComposer = buildMainAppBarComposerEmpty(viewModel)
    val upgradeViewModel = hiltViewModel<UpgradeAccountNeededViewModel>()
    // The callback runs on click, not during composition, and always passes default upgrade
    // parameters.
    upgradeViewModel.onUpgradeClicked = {
        navigationSettings.toUpdateYourAccount(UpgradeYourAccountParams())
    }
    UpgradeAccountNeededView(
        viewModel = upgradeViewModel,
        appBarComposer = appBarManager.appBarComposer!!
    )
}
