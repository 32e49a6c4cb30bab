/*
 * Adds two bottom-navigation destinations, Feed and FeedHome, that both show the feed content
 * browser under the main app bar. Each body sets the shared app bar composer before passing it to
 * ContentBrowse.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateFeed(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(BottomNavItem.Feed.route) {
        // assignCurrentRoute defaults to true. Passing false leaves the view model's current route
        // as it was.
        if (assignCurrentRoute) {
            viewModel.currentRoute = BottomNavItem.Feed.route
        }
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        ContentBrowse(
            Constants.LIST_CONTENT_TYPE_FEED,
            toMain = { },
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer,
        )
    }
}

fun NavGraphBuilder.generateFeedHome(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Same body as generateFeed, registered under the FeedHome route.
    composable(BottomNavItem.FeedHome.route) {
        if (assignCurrentRoute) {
            // The route written here is Feed's, not FeedHome's, so code that reads currentRoute
            // sees the same value for both destinations.
            viewModel.currentRoute = BottomNavItem.Feed.route
        }
        // Set before ContentBrowse for the same reason as in generateFeed: the browser receives
        // whatever composer the manager holds at that point.
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        ContentBrowse(
            Constants.LIST_CONTENT_TYPE_FEED,
            toMain = { },
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer,
        )
    }
}
