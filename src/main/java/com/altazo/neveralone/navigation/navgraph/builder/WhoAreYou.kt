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
    // Route, arguments and deep links all come from Screen.WhoAreYou, keeping them consistent with
    // the route Welcome navigates to.
    composable(
        route = Screen.WhoAreYou.routeFormat(),
        arguments = Screen.WhoAreYou.arguments(),
        deepLinks = Screen.WhoAreYou.deepLinks(),
    ) {
        // Missing savedStateHandle keys fall back to empty strings, so rpmUrl and rpmId are never
        // null.
        val avatar3dUrl = it.savedStateHandle.get<String>("avatar_3d_url") ?: ""
        val avatar3dUserId = it.savedStateHandle.get<String>("avatar_3d_user_id") ?: ""

        WhoAreYou(
            onSelectFemale = masterNavigationSettings.onBack,
            onSelectMale = {
                navController.navigate(
                    route = Screen.OnboardingInterests.route,
                )
            },
            rpmUrl = avatar3dUrl,
            rpmId = avatar3dUserId,
            masterNavigationSettings = masterNavigationSettings,
        )
    }
}
