/*
 * Registers the account-upgrade destination. Each time it composes, it can record the current
 * route, installs a back-only app bar, and wires two callbacks into a Hilt
 * UpgradeYourAccountViewModel. The upgrade action opens email-and-phone entry in login mode at the
 * UpgradeAccountLogin flow state. The cancel action opens the same screen in signup mode at
 * UpgradeAccountSignup. The view then renders with the app bar composer installed just before.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import android.content.Context
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainAppBarComposerBackOnly
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountView
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateUpgradeYourAccount(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.UpgradeYourAccount.routeFormat(),
        arguments = Screen.UpgradeYourAccount.arguments(),
        deepLinks = Screen.UpgradeYourAccount.deepLinks()) {
        //set the current route
        if (assignCurrentRoute) viewModel.currentRoute = Screen.UpgradeYourAccount.route

        // This is set before the view is built because the view receives
        // appBarManager.appBarComposer. It overwrites whatever composer an earlier destination
        // left on the manager.
        appBarManager.appBarComposer = buildMainAppBarComposerBackOnly(viewModel)

        // Yes: the guest has an account to log in to; No: the guest makes a new one. Either way
        // the email-and-phone entry opens on its upgrade page, which ends on the merged page.
        val next = { _: Context ->
            navController.navigate(
                Screen.EmailAndPhoneEntry.createRoute(
                    isLogIn = true,
                    startFlowState = IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountLogin
                )
            )
        }

        // Cancel does not leave the flow; it differs from next only in isLogIn and the start
        // state, and both lambdas ignore the Context they are given.
        val cancel = { _: Context ->
            navController.navigate(
                Screen.EmailAndPhoneEntry.createRoute(
                    isLogIn = false,
                    startFlowState = IEmailAndPhoneEntryViewModel.FlowState.UpgradeAccountSignup
                )
            )
        }

        //create view model
        val m = hiltViewModel<UpgradeYourAccountViewModel>().apply {
            // The view model keeps these lambdas, so they hold on to the navController captured in
            // this composition.
            this.onUpgradeClicked = next
            this.onCancelClicked = cancel
        }

        UpgradeYourAccountView(m, appBarManager.appBarComposer)
    }
}
