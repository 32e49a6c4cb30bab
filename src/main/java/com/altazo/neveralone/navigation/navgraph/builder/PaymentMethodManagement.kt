/*
 * Registers the payment-method management destination, using the route, arguments and deep links
 * from Screen.PaymentMethodManagement. Each time its content composes, it may record the route on
 * the shared MainViewModel. It then puts a back-and-title app bar on the shared manager and draws
 * PaymentMethodManagement with that app bar and the navigation settings.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackAndTitle
import com.altazo.views.ui.purchase.PaymentMethodManagement
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePaymentMethodManagement(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings : MasterNavigationSettings
) {
    composable(
        route = Screen.PaymentMethodManagement.routeFormat(),
        arguments = Screen.PaymentMethodManagement.arguments(),
        deepLinks = Screen.PaymentMethodManagement.deepLinks()
    ) {
        // When assignCurrentRoute is false, the view model keeps whatever route it last held.
        if ( assignCurrentRoute )
            viewModel.currentRoute = Screen.PaymentMethodManagement.route


        // set app bar composer
        appBarManager.appBarComposer = buildMainAppBarComposerBackAndTitle(model = viewModel)

        // The app bar composer is read back from the manager right after it is set here.
        PaymentMethodManagement( navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer!! )
    }
}
