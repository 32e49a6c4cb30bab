/*
 * Registers the edit-profile destination in a navigation graph using the screen's route format,
 * arguments and deep links; each time it composes, it reads the 3D avatar values from the entry's
 * saved state, optionally records the current route, installs the main app bar and renders
 * EditProfile.
 */
package com.altazo.neveralone.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.profile.edit.EditProfile
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEditProfile(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    assignCurrentRoute: Boolean = true,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        Screen.EditProfile.routeFormat(),
        arguments = Screen.EditProfile.arguments(),
        deepLinks = Screen.EditProfile.deepLinks()
    ) { entry ->
        val avatarUrl = entry.savedStateHandle.get<String>("avatar_3d_url") ?: ""

        // Both saved-state values fall back to an empty string when absent, so EditProfile always
        // receives non-null strings.
        val avatarUserId = entry.savedStateHandle.get<String>("avatar_3d_user_id") ?: ""

        if (assignCurrentRoute) viewModel.currentRoute = Screen.EditProfile.route

        // Must run before the call below, which reads appBarComposer back with a non-null
        // assertion.
        appBarManager.appBarComposer =
            buildMainAppBarComposer(viewModel)

        EditProfile(
            navigationSettings,
            appBarManager.appBarComposer!!,
            avatar3dUrl = avatarUrl,
            avatar3dUserId = avatarUserId,
        )
    }
}
