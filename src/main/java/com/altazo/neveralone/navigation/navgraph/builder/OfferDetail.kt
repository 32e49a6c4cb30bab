/*
 * Registers the offer detail screen in the navigation graph. On composition it may record its
 * route on the main view model and installs a composer with a cart action and a back action. It
 * then reads the offer id from the back stack arguments and passes it, with the shared composer,
 * to the details view.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerCartOnlyPlusBack
import com.altazo.views.ui.offer.OfferDetailsView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateOfferDetail(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(Screen.OfferDetail.routeFormat(),arguments = Screen.OfferDetail.arguments(),deepLinks = Screen.OfferDetail.deepLinks()) {backStackEntry ->
        if (assignCurrentRoute) viewModel.currentRoute = Screen.OfferDetail.route
        appBarManager.appBarComposer = buildMainAppBarComposerCartOnlyPlusBack(viewModel)

        // A missing arguments bundle or a missing offer_id key both give -1L, so a route without
        // an id renders with offerId = -1.
        val offerId = backStackEntry.arguments?.getLong("offer_id", -1L) ?: -1L

        // The id is always passed with offerIdIsLocationId set to true, whatever route led here.
        OfferDetailsView(navigationSettings, appBarComposer = appBarManager.appBarComposer, offerId = offerId, offerIdIsLocationId = true)
    }
}
