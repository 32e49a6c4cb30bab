/*
 * Registers the profile destinations on a navigation graph: two overloads of generateProfile
 * register the same profile route pattern with its arguments and deep links, and
 * generateProfileHome registers the bottom-navigation profile tab. In the fuller variants, each
 * composition may record the route on the shared MainViewModel, then builds a main app bar
 * composer and stores it on the shared manager. The screen is then handed that same stored
 * composer, so the store must happen before the screen call.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.profile.Profile
import com.altazo.views.ui.profile.ProfileHome
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateProfile(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        Screen.Profile.routeFormat(),
        Screen.Profile.arguments(),
        Screen.Profile.deepLinks()
    ) { backStackEntry ->

        if (assignCurrentRoute) viewModel.currentRoute = Screen.Profile.route
        // The composer is written to the shared manager rather than kept locally, so whatever else
        // reads the manager sees the bar for this destination.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

        // Extract userIdArg from backStackEntry's arguments
        val userIdArg = backStackEntry.arguments?.getLong("profile_user_id", -1L) ?: -1L

        Profile(navigationSettings, appBarManager.appBarComposer, userIdArg)

    }
}

fun NavGraphBuilder.generateProfileHome(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(BottomNavItem.Profile.route
    ) {

        if (assignCurrentRoute) viewModel.currentRoute = BottomNavItem.Profile.route
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

        // The tab takes no user id from the route; it always shows the account returned by
        // AccountHelp.accountIdSafe().
        ProfileHome(navigationSettings, appBarManager.appBarComposer, AccountHelp.accountIdSafe())

    }
}



fun NavGraphBuilder.generateProfile(
    navHostController: NavHostController,
    masterNavigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.Profile.routeFormat(),
        Screen.Profile.arguments(),
        Screen.Profile.deepLinks()
    ) {

        // Unlike the first overload, this one records no route, passes a null composer, and falls
        // back to the current account id instead of -1 when the argument or the bundle is missing.
        Profile(masterNavigationSettings, null, it.arguments?.getLong("profile_user_id", AccountHelp.accountIdSafe()) ?: AccountHelp.accountIdSafe())
    }
}
