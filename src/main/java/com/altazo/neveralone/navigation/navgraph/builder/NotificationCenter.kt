/*
 * Registers the notification list screen in the navigation graph. Each time the destination is
 * composed it may record its route on the shared main view model, then puts a back-only app bar
 * composer on the shared manager. It then renders the list with that same composer, so the
 * composer has to be assigned before the list reads it.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.ui.notifications.NotificationList
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateNotificationCenter(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // The route pattern, arguments and deep links all come from Screen.NotificationList, so a
    // matching deep link opens this same content.
    composable(Screen.NotificationList.routeFormat(),arguments = Screen.NotificationList.arguments(),deepLinks = Screen.NotificationList.deepLinks()) {
        if (assignCurrentRoute) viewModel.currentRoute = Screen.NotificationList.route
        // This runs on every composition and replaces any composer another destination left on the
        // manager.
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(viewModel)

        NotificationList(navigationSettings, composer = appBarManager.appBarComposer)
    }
}
