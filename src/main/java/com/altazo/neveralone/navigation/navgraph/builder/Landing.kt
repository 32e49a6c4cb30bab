package com.altazo.neveralone.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.LandingView
import com.altazo.views.ui.onboarding.LandingViewModel

/**
 * Adds the Landing view to the [NavGraphBuilder]
 * @param [navHostController] The [NavHostController] passed to the Landing view
 * @param [navController] The [NavController] of the enclosing navigation
 * @param [finishActivity] The function to call to finish the [androidx.activity.ComponentActivity]
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.generateLandingView(
    navHostController: NavHostController,
    navController: NavController,
    finishActivity: () -> Unit
) {
    // Unlike the main screens, this destination sets no app bar and records no current route.
    composable(
        route = Screen.Landing.routeFormat(),
        arguments = Screen.Landing.arguments(),
        deepLinks = Screen.Landing.deepLinks()
    ) {
        // Scoped to this back stack entry, so it outlives recompositions.
        val viewModel: LandingViewModel = hiltViewModel()
        // remember keyed on finishActivity keeps one wrapper lambda across recompositions and
        // replaces it only when finishActivity changes.
        LandingView(
            navHostController,
            viewModel,
            remember(finishActivity) { { finishActivity() } }
        )
    }
}
