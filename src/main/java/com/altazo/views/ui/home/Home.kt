/*
 * Renders the home screen body for the tab named in HomeViewModel.homeTabItemName. Each branch
 * first writes the matching route, and for most tabs a freshly built app bar composer, into the
 * shared MainViewModel, then composes the screen for that tab. The Browse, Feed, Featured and
 * TextPost tabs reuse ContentBrowse with different list types, Profile shows the current account,
 * and MarketplaceRetailer sets up a map-mode marketplace search. The writes to MainViewModel
 * happen during composition, so they repeat on every recomposition.
 */
package com.altazo.views.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.marketplace.search.MarketplaceSearch
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel
import com.altazo.views.ui.profile.ProfileHome
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun HomeView(
    viewModel: HomeViewModel,
    mainViewModel: MainViewModel,
    navigationSettings: MasterNavigationSettings
) {
    // The tab name is compared with each DynamicHomeView viewName string, and any name that
    // matches none of them, including an empty one, falls through to the Browse list.
    when (viewModel.homeTabItemName) {
        DynamicHomeView.Browse.viewName -> {
            mainViewModel.currentRoute = BottomNavItem.Browse.route
            // The composer is built after the route is written, so buildMainAppBarComposer sees
            // the new route if it reads it from mainViewModel.
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ContentBrowse(Constants.LIST_CONTENT_TYPE_BROWSE, {}, navigationSettings = navigationSettings, appBarComposer = mainViewModel.appBarComposer)
        }

        DynamicHomeView.Feed.viewName -> {
        mainViewModel.currentRoute = BottomNavItem.Feed.route
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ContentBrowse(Constants.LIST_CONTENT_TYPE_FEED, {}, navigationSettings = navigationSettings, appBarComposer = mainViewModel.appBarComposer)
        }

        DynamicHomeView.Profile.viewName -> {
        mainViewModel.currentRoute = BottomNavItem.Profile.route
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ProfileHome(
                navigationSettings = navigationSettings,
                appBarComposer = mainViewModel.appBarComposer,
                accountId = AccountHelp.accountIdSafe()
            )
        }

        DynamicHomeView.Featured.viewName -> {
        mainViewModel.currentRoute = BottomNavItem.Home.route
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ContentBrowse(Constants.LIST_CONTENT_TYPE_FEATURED, {}, navigationSettings = navigationSettings, appBarComposer = mainViewModel.appBarComposer)
        }

        // Text posts get their own list type but report the Browse route.
        DynamicHomeView.TextPost.viewName -> {
            mainViewModel.currentRoute = BottomNavItem.Browse.route
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ContentBrowse(Constants.LIST_CONTENT_TYPE_POST, {}, navigationSettings = navigationSettings, appBarComposer = mainViewModel.appBarComposer)
        }

        DynamicHomeView.MarketplaceRetailer.viewName -> {
            mainViewModel.currentRoute = Screen.Marketplace.route

            // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the
            // same view model survives recomposition and the settings below persist.
            val marketplaceSearchViewModel = hiltViewModel<MarketplaceSearchViewModel>()
            marketplaceSearchViewModel.navigationSettings = navigationSettings
            val template = LocalThemeTemplate.current.marketplaceSearchTemplate()

            // Initial map search settings, applied once from the theme template
            LaunchedEffect(Unit) {
                marketplaceSearchViewModel.currentSearchModeView = IViewModelPeopleSearchModeView.PeopleSearchModeView.Map
                marketplaceSearchViewModel.maxItemsPerMappable = template.marketplaceSearchMaxItemsPerSearchOnMap
                marketplaceSearchViewModel.filterableRange = template.marketplaceSearchInitialSearchRange
                marketplaceSearchViewModel.filterableRangeMax = template.marketplaceSearchMaxSearchRange

            }
            // These lines sit outside the effect, so the filter ids and filterables are rebuilt on
            // every recomposition.
            marketplaceSearchViewModel.specialFilterIds = template.marketplaceFilterIds
            marketplaceSearchViewModel.BuildFilterables(marketplaceSearchViewModel.enabledFilterTabs)
            MarketplaceSearch(
                viewModel = marketplaceSearchViewModel,
                composer = mainViewModel.appBarComposer
            )
        }

        else -> {
            // Fallback that behaves the same as the Browse tab.
            mainViewModel.currentRoute = BottomNavItem.Browse.route
            mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
            ContentBrowse(Constants.LIST_CONTENT_TYPE_BROWSE, {}, navigationSettings = navigationSettings, appBarComposer = mainViewModel.appBarComposer)
        }
    }


}
