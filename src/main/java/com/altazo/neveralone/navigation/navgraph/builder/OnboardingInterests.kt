/*
 * Registers the onboarding interests step and draws it inside the onboarding background. Done and
 * Skip run the same navigateToMain call with the host controller, so the screen goes to the main
 * graph whether or not interests were chosen.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.neveralone.navigation.navgraph.navigateToMain
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.SelectInterests
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateOnboardingInterests(
    navHostController: NavHostController,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    // The destination is registered with only its route pattern, so it has no arguments or deep
    // links.
    composable(Screen.OnboardingInterests.routeFormat()) {
        OnboardingBackground {
            // Both callbacks are the same, and changing where one leads will not change the other.
            SelectInterests(
                navigationSettings,
                onClickDone = {
                    navigateToMain(navHostController)
                },
                onClickSkip = {
                    navigateToMain(navHostController)
                }
            )
        }
    }
}
