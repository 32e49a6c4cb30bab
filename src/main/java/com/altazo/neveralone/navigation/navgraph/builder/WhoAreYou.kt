/*
 * Registers the WhoAreYou destination, reading avatar values from the back stack entry's saved
 * state and passing them with masterNavigationSettings to the WhoAreYou screen, whose next step
 * opens OnboardingInterests on navController.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.WhoAreYou
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateWhoAreYou(
    navHostController: NavHostController,
    navController: NavController,
    masterNavigationSettings: MasterNavigationSettings,
) {
    // The route pattern, arguments and deep links all come from Screen.WhoAreYou, so the
    // registered destination matches how the screen is addressed elsewhere.
    composable(
        route = Screen.WhoAreYou.routeFormat(),
        arguments = Screen.WhoAreYou.arguments(),
        deepLinks = Screen.WhoAreYou.deepLinks(),
    ) {
        // Missing savedStateHandle keys fall back to empty strings, so the avatar url and id are never
        // null.
        val avatar3dUrl = it.savedStateHandle.get<String>("avatar_3d_url") ?: ""
        val avatar3dUserId = it.savedStateHandle.get<String>("avatar_3d_user_id") ?: ""

        // Back handling is delegated to masterNavigationSettings.onBack rather than popping
        // navController here, unlike the forward step, which navigates directly.
        WhoAreYou(
            onBack = masterNavigationSettings.onBack,
            navigateNext = {
                navController.navigate(
                    route = Screen.OnboardingInterests.route,
                )
            },
            avatar3dUrl = avatar3dUrl,
            avatar3dUserId = avatar3dUserId,
            masterNavigationSettings = masterNavigationSettings,
        )
    }
}
