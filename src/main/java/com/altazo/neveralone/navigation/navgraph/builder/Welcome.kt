/*
 * Registers the welcome destination in a navigation graph and maps each callback of the Welcome
 * screen to a navigation step. The email, XiFY and phone entry choices pass the callback value and
 * an EntryMethod to beforeToSTargetRoute. The guest choice builds its route with
 * Screen.ToS.createRoute, and all of these navigate on navController. Finished sign-ins log an
 * analytic and switch to the main graph on navHostController. The email and phone callbacks split
 * on a boolean: true goes straight to main, while false logs account creation and reaches
 * WhoAreYou only through the signing-in call.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.runtime.rememberCoroutineScope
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
import com.altazo.views.ui.onboarding.Welcome

fun NavGraphBuilder.generateWelcome(
    navHostController: NavHostController,
    navController: NavController,
    finishActivity: () -> Unit,
) {
    composable(
        route = Screen.Welcome.routeFormat(),
        arguments = Screen.Welcome.arguments(),
        deepLinks = Screen.Welcome.deepLinks(),
    ) {
        // The scope is tied to this destination's composition, so coroutines that
        // setUserIsSigningIn launches in it are cancelled once the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()

        Welcome(
            onEmail = {
                navController.navigate(
                    beforeToSTargetRoute(
                        it,
                        EntryMethod.EMAIL
                    )
                )
            },
            onXiFY = {
                navController.navigate(
                    beforeToSTargetRoute(
                        it,
                        EntryMethod.XIFY
                    )
                )
            },
            onPhone = {
                navController.navigate(beforeToSTargetRoute(it, EntryMethod.PHONE))
            },
            onSignedIn = {
                AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_FACEBOOK)

                navigateToMain(navController = navHostController)
            },
            onSignedInEmail = { isSignIn ->
                if (isSignIn) {
                    // A true flag counts as logging in to an existing account, so the login event
                    // is recorded before leaving for the main graph.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_EMAIL)
                    navigateToMain(navHostController)
                } else {
                    // A false flag counts as a new account: the user is marked as signing in, and
                    // WhoAreYou is opened only from the lambda passed to that call, not directly
                    // here.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL)
                    AppCommonApplication.setUserIsSigningIn(coroutineScope, true) {
                        navController.navigate(
                            route = Screen.WhoAreYou.route,
                        )
                    }
                }
            },
            onSignedInPhone = { isSignIn ->
                if (isSignIn) {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_SMS)
                    navigateToMain(navHostController)
                } else {
                    // This follows the same split as the email callback, but records the SMS
                    // analytics instead.
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_SMS)
                    AppCommonApplication.setUserIsSigningIn(coroutineScope, true) {
                        navController.navigate(
                            route = Screen.WhoAreYou.route,
                        )
                    }
                }
            },
            onGuest = {
                navController.navigate(
                    route = Screen.ToS.createRoute(
                        it,
                        EntryMethod.GUEST
                    )
                )
            },
            onBack = {
                navController.popBackStack()
            },
        )
    }
}
