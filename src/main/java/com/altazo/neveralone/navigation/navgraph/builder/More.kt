/*
 * Adds the More tab destination to a navigation graph, keyed by the bottom navigation item's
 * route. Composing it can mark that route current, and it installs the main app bar composer
 * before rendering the More screen.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.more.More
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMore(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) = composable(BottomNavItem.More.route) {
    if (assignCurrentRoute) {
        // The same route string is the destination key, so the recorded current route matches the
        // registered one.
        viewModel.currentRoute = BottomNavItem.More.route
    }
    appBarManager.appBarComposer = buildMainAppBarComposer(viewModel)

    More(
        navigationSettings = navigationSettings,
        appBarComposer = appBarManager.appBarComposer,
    )
}
