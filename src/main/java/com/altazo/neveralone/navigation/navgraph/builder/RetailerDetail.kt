/*
 * Registers the retailer location detail destination from Screen.RetailerDetail's route pattern,
 * arguments and deep links. When composed it may record the route on the shared MainViewModel,
 * then installs a main app bar with back and title and obtains a Hilt-provided
 * RetailerLocationDetailViewModel. Unlike the other builders, it gives the navigation settings to
 * that view model rather than to the view, which receives the model and the composer.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel
import com.altazo.views.ui.retailer.RetailerLocationDetailsView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateRetailerDetail(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) =
    composable(route = Screen.RetailerDetail.routeFormat(),
        arguments = Screen.RetailerDetail.arguments(),
        deepLinks = Screen.RetailerDetail.deepLinks()) { backStackEntry ->

        if (assignCurrentRoute){
            mainViewModel.currentRoute = Screen.RetailerDetail.route
        }

        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(
            model = mainViewModel) as AppBarComposer

        // hiltViewModel() scopes the model to this destination's back stack entry, so the same
        // instance comes back on each composition while the entry stays on the back stack.
        val model: RetailerLocationDetailViewModel = hiltViewModel()
        // This runs on every recomposition against the same instance, so the navigationSettings
        // assignment must tolerate repeated calls.
        model.navigationSettings = navigationSettings

        RetailerLocationDetailsView(
            modifier = Modifier.fillMaxSize(),
            viewModel = model,
            appBarComposer = appBarManager.appBarComposer!!)

    }
