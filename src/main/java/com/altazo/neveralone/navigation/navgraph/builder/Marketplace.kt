/*
 * Registers the marketplace search destination on a navigation graph. Each time it composes, it
 * records the marketplace route on the main view model and installs a cart-plus-back app bar
 * composer on the shared manager. It then hands a Hilt-provided search view model and that
 * composer to the search screen.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerCartOnlyPlusBack
import com.altazo.views.ui.marketplace.search.MarketplaceSearch
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMarketplace(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) = composable(
    Screen.Marketplace.routeFormat(),
) {
    mainViewModel.currentRoute = Screen.Marketplace.route
    appBarManager.appBarComposer = buildMainAppBarComposerCartOnlyPlusBack(mainViewModel)
    // hiltViewModel ties the instance to this back stack entry, so the settings assignment below
    // repeats on every recomposition against the same view model.
    val viewModel = hiltViewModel<MarketplaceSearchViewModel>()
    viewModel.navigationSettings = navigationSettings

    // Runs with the view model's own enabledFilterTabs before the search screen is emitted.
    viewModel.BuildFilterables(viewModel.enabledFilterTabs)
    MarketplaceSearch(
        viewModel,
        composer = appBarManager.appBarComposer,
    )

}
