/*
 * Registers the email-and-phone entry screen as an animated navigation destination, using the
 * route, arguments and deep links from Screen.EmailAndPhoneEntry. Each time the destination
 * composes, it gets a Hilt view model and reads the starting flow state from the route arguments.
 * It then hands the view callbacks that log analytics and move on to ToS, Main, WhoAreYou or
 * Landing. Sign-in finishes at Main, while account creation first flags the user as signing in and
 * then opens WhoAreYou.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.neveralone.navigation.navgraph.navigateToMain
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.beforeToSTargetRoute
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryView
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel

/**
 * Main is reached through navHostController, or through toMain where the graph gives one (inside Main, its restart to
 * the splash). Every other move here goes through navController.
 */
fun NavGraphBuilder.generateEmailAndPhoneEntry(
    navHostController: NavHostController,
    navController: NavController,
    toMain: () -> Unit = { navigateToMain(navHostController) }
) {
    // The route format, arguments and deep links all come from the same Screen object, so the
    // argument read below matches what the route declares.
    composable(
        route = Screen.EmailAndPhoneEntry.routeFormat(),
        arguments = Screen.EmailAndPhoneEntry.arguments(),
        deepLinks = Screen.EmailAndPhoneEntry.deepLinks()
    ) { backStackEntry ->
        val coroutineScope = rememberCoroutineScope()
        // The variable is typed as the interface, so the view sees only
        // IEmailAndPhoneEntryViewModel; hiltViewModel scopes the instance to this back stack
        // entry.
        val emailAndPhoneEntryVM: IEmailAndPhoneEntryViewModel = hiltViewModel<EmailAndPhoneEntryViewModel>()

        // For state, a missing argument or a name matching no FlowState value falls back to None.
        EmailAndPhoneEntryView(
            viewModel = emailAndPhoneEntryVM,
            // The page the route's start_flow_state names (an account upgrade's), else None.
            state = backStackEntry.arguments?.getString(Screen.EmailAndPhoneEntry.ARG_START_FLOW_STATE)
                ?.let { name -> IEmailAndPhoneEntryViewModel.FlowState.values().firstOrNull { it.name == name } } ?: IEmailAndPhoneEntryViewModel.FlowState.None,
            onEmail = { isSignIn ->
                navController.navigate(beforeToSTargetRoute(isSignIn, EntryMethod.EMAIL))
            },
            onXiFY = {  isSignIn ->
                navController.navigate(beforeToSTargetRoute(isSignIn, EntryMethod.XIFY))
            },
            onPhone = { isSignIn ->
                navController.navigate(beforeToSTargetRoute(isSignIn, EntryMethod.PHONE))
            },
            onSignedIn = { isSignIn ->
                AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_FACEBOOK)
                toMain()
            },
            onSignedInEmail = { isSignIn ->
                if (isSignIn) {
                    // An existing account (isSignIn true) logs the email login analytic and goes
                    // straight to Main.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_EMAIL)
                    toMain()
                } else {
                    // A new email account logs account creation, then sets the signing-in flag
                    // before navigating.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL)
                    // The WhoAreYou navigation is passed as the trailing lambda and uses the
                    // remembered scope, which is cancelled when this destination leaves
                    // composition.
                    AppCommonApplication.setUserIsSigningIn(coroutineScope, true) {
                        navController.navigate(Screen.WhoAreYou.route)
                    }
                }
            },
            onSignedInPhone = { isSignIn ->
                if (isSignIn) {
                    // This phone sign-in branch mirrors the email one, with the SMS analytic.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_SMS)
                    toMain()
                } else {
                    // A new phone account takes the same flag-then-WhoAreYou path as email.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_SMS)
                    AppCommonApplication.setUserIsSigningIn(coroutineScope, true) {
                        navController.navigate(Screen.WhoAreYou.route)
                    }
                }
            },
            onGuest = { state ->
                navController.navigate(Screen.ToS.createRoute(state, EntryMethod.GUEST))
            },
            onBack = { navController.popBackStack() },
            onLogout = { navController.navigate(Screen.Landing.createRoute()) }
        )        
    }
}
