/*
 * Navigates to a profile screen, taking the id as a Long and passing it to
 * Screen.Profile.createRoute as userId.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToProfile

class DefaultProfileNavigationSettings(navController: NavController): INavigateToProfile {
    override val toProfile: (Long) -> Unit = {
        navController.navigate(
            Screen.Profile.createRoute(
                userId = it
            )
        )
    }
}
