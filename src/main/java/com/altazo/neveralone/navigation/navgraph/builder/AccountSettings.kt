/*
 * Adds the account-settings destination, reachable by route or deep link. Each time it composes,
 * it may record its route on the shared MainViewModel. It then installs a back-and-title app bar
 * composer on the manager and passes that composer and the view model's internal navigation
 * settings to the settings screen.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.account.AccountSettings
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateAccountSettings(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings

) {
    composable(
        Screen.AccountSettings.routeFormat(),
        Screen.AccountSettings.arguments(),
        Screen.AccountSettings.deepLinks()
    ) {
        // Passing false for assignCurrentRoute leaves the view model's currentRoute untouched.
        if (assignCurrentRoute) viewModel.currentRoute = Screen.AccountSettings.route
        appBarManager.appBarComposer =
            buildMainAppBarComposerBackAndTitle(viewModel)
        // The composer is read back with !!, so this relies on the assignment just above having
        // stored a non-null value.
        AccountSettings(
            viewModel.internalNavigationSettings,
            appBarManager.appBarComposer!!
        )
    }
}
