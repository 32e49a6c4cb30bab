/*
 * Registers the terms-of-service destination in the navigation graph. The route arguments decide
 * between login and signup and choose the entry method. The ToS screen gets a back callback and a
 * continue callback, and continuing navigates to whatever route afterToSTargetRoute picks from
 * those two values.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.afterToSTargetRoute
import com.altazo.views.ui.onboarding.ToS

fun NavGraphBuilder.generateToS(navController: NavController) {
    composable(
        route = Screen.ToS.routeFormat(),
        arguments = Screen.ToS.arguments()
    ) { navBackStack ->

        val isLogIn = navBackStack.arguments?.getBoolean("isLogIn") ?: true
        // A missing argument falls back to PHONE's ordinal, and an int outside the range of
        // values() throws rather than clamping.
        val entryMethod = EntryMethod.values()[navBackStack.arguments?.getInt("entryMethod") ?: EntryMethod.PHONE.ordinal]
        ToS(entryMethod,
        {
            navController.navigateUp()
        },
        {
            navController.navigate(afterToSTargetRoute(isLogIn, entryMethod))
        }
        )
    }
}
