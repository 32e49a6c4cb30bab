/*
 * Registers the onboarding verification step. It gets a Hilt-provided view model and sets that
 * model's next callback to open the WhoAreYou screen. It then renders the verification view with
 * that model.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.OnboardingVerificationView
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel

fun NavGraphBuilder.generateOnboardingVerification(navHostController: NavHostController, navController: NavController) {
    composable(Screen.OnboardingVerification.routeFormat(),Screen.OnboardingVerification.arguments(),Screen.OnboardingVerification.deepLinks()) {
        // hiltViewModel() scopes the instance to this back stack entry, so recompositions reuse
        // the same model.
        val model: OnboardingVerificationViewModel = hiltViewModel()
        // The callback is reassigned on each composition. It navigates through navController to
        // the plain WhoAreYou route.
        model.onClickNext = {
            navController.navigate(Screen.WhoAreYou.route)
        }
        OnboardingVerificationView(viewModel = model)
    }
}
