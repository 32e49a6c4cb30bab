/*
 * Registers the phone-entry onboarding destination and routes its outcome. The isLogIn argument
 * picks the mode, back pops the stack, and success logs an analytic event before moving on.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.neveralone.navigation.navgraph.navigateToMain
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.PhoneEntry

fun NavGraphBuilder.generatePhoneEntry(
    navHostController: NavHostController,
    navController: NavController
) {
    composable(
        route = Screen.PhoneEntry.routeFormat(),
        arguments = Screen.PhoneEntry.arguments()
    ) {
        PhoneEntry(
            isLogin = it.arguments?.getBoolean("isLogIn") ?: true,
            onBackPressed = { navController.popBackStack() },
            onSuccess = {
                if ( it ) {
                    com.altazo.app_common.AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_SMS)
                    navigateToMain(navHostController)
                }
                else {
                    com.altazo.app_common.AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_SMS)
                    navController.navigate( Screen.WhoAreYou.route )
                }
            }
        )
    }
}
