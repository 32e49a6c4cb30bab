/*
 * Registers two destinations, Browse and BrowseHome, in a NavGraphBuilder, and both show
 * ContentBrowse with the browse list type. Each content lambda runs during composition, so every
 * recomposition may write the current route into the shared MainViewModel. It then replaces the
 * composer held by the shared IAppBarComposerManager and passes that same composer to the screen.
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

/**
 * When assignCurrentRoute is false, the destination still renders but leaves
 * viewModel.currentRoute untouched; it defaults to true.
 */
fun NavGraphBuilder.generateBrowse(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,

    ) {
    composable(BottomNavItem.Browse.route) {  

        if (assignCurrentRoute) viewModel.currentRoute = BottomNavItem.Browse.route
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_BROWSE,
            toMain = {
            },
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}

fun NavGraphBuilder.generateBrowseHome(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    ) {
    composable(BottomNavItem.BrowseHome.route) {
        // This writes the Browse route rather than BrowseHome's, so currentRoute reads the same
        // for both destinations.
        if (assignCurrentRoute) viewModel.currentRoute = BottomNavItem.Browse.route
        appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)
        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_BROWSE,
            toMain = {
            },
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
