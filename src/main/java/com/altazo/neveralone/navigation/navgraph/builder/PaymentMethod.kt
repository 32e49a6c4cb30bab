/*
 * Registers the payment methods screen in a navigation graph, either as an ordinary destination or
 * as a bottom sheet. The bottom sheet variant builds its own inner nav host and reuses
 * generatePaymentMethods inside it, so both variants render the same PaymentMethods screen. In the
 * sheet, the route is set on the main view model once by the sheet itself. The app bar composer
 * goes to the sheet's view model instead of the caller's manager.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetScaffoldWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.OpenOnceThenClose
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.purchase.PaymentMethods
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePaymentMethods(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route pattern, arguments and deep links all come from Screen.PaymentMethods, so this and the
    // bottom sheet register the same route.
    composable(
        Screen.PaymentMethods.routeFormat(),
        arguments = Screen.PaymentMethods.arguments(),
        deepLinks = Screen.PaymentMethods.deepLinks()
    ) { backStackEntry ->
        if (assignCurrentRoute)
            // The nested copy inside the bottom sheet passes false here, because the sheet already
            // sets this route itself.
            viewModel.currentRoute = Screen.PaymentMethods.route


        // The composer is rebuilt on each composition of this destination and stored on the
        // manager before the screen reads it back below.
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(viewModel)

        PaymentMethods(navigationSettings, appBarManager.appBarComposer!!)

    }
}

fun NavGraphBuilder.generatePaymentMethodsBottomSheet(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    bottomSheet(
        Screen.PaymentMethods.routeFormat(),
        arguments = Screen.PaymentMethods.arguments(),
        deepLinks = Screen.PaymentMethods.deepLinks()
    ) { backstackEntry ->

        val localNavController = rememberAnimatedNavController()
        // Settings are built around the sheet's inner controller; the trailing lambda navigates up
        // on the outer controller instead.
        val settings = MasterNavigationSettings.generateMasterNavigationSettings(localNavController, null, LocalContext.current, {
        }){
            navController.navigateUp()
        }
        if (assignCurrentRoute)
            viewModel.currentRoute = Screen.PaymentMethods.route
        // This view model is also passed below as the app bar manager, so the inner screen's
        // composer lands on it rather than on the caller's manager.
        val modalBottomSheetViewModel: ModalBottomSheetViewModel = hiltViewModel()
        // The start destination name must match the composable registered just below.
        BottomSheetScaffoldWithNavHost(viewModel = modalBottomSheetViewModel, localNavController = localNavController, startDestination = "empty") {
            // Placeholder start destination that immediately forwards to the payment methods screen
            composable("empty") {
                Box(modifier = Modifier.fillMaxSize()){
                }
                // Forwards to the real screen; returning here after it was opened closes the whole sheet.
                OpenOnceThenClose(
                    open = { localNavController.navigate(Screen.PaymentMethods.createRoute()) },
                    close = { navController.navigateUp() }
                )
            }
            // Registers the real screen in the inner graph, driven by the inner controller and the
            // sheet-specific settings.
            generatePaymentMethods(
                viewModel = viewModel,
                appBarManager = modalBottomSheetViewModel,
                assignCurrentRoute = false,
                navController = localNavController,
                navigationSettings = settings,
            )
        }
    }
}
