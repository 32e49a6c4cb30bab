/*
 * Registers the account-check destination in the navigation graph. The screen's back action pops
 * the back stack, and its boolean answer picks which Welcome route is pushed next.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.AccountCheck

fun NavGraphBuilder.generateAccountCheck(
    navHostController: NavHostController,
    navController: NavController
) {
    composable(
        Screen.AccountCheck.routeFormat(), Screen.AccountCheck.arguments()
    ) {
        AccountCheck(
            onBack = {
                navController.popBackStack()
            },
            onHasAccount = {
                if (it)  {
                    // The flag is carried into the Welcome route, so true pushes createRoute(true)
                    // and false pushes createRoute(false); both branches add to the back stack.
                    navController.navigate(Screen.Welcome.createRoute(true))
                }
                else {
                    navController.navigate(Screen.Welcome.createRoute(false))
                }
            }
        )
    }
}
