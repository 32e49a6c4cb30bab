/*
 * Registers the email entry screen in a navigation graph and routes the user once they sign in. A
 * back press pops the stack. A sign-in result either logs the login analytic and jumps to the main
 * graph through navHostController, or logs the account-creation analytic and opens the WhoAreYou
 * route through navController.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.neveralone.navigation.navgraph.navigateToMain
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.EmailEntry

fun NavGraphBuilder.generateEmailEntry(
    navHostController: NavHostController,
    navController: NavController
) {
    composable(
        Screen.EmailEntry.routeFormat(),
        Screen.EmailEntry.arguments()
    ) {
        EmailEntry(
            onBack = { navController.popBackStack() },
            onSignedIn = { isLogin ->
                if (isLogin) {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic.ANALYTIC_LOGGING_IN_EMAIL,
                    )
                    navigateToMain(navHostController)
                } else {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL
                    )
                    navController.navigate(Screen.WhoAreYou.route)
                }
            }
        )
    }
}
