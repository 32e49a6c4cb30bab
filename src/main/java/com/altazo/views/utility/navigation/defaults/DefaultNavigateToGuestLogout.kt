/*
 * Navigates the captured NavController to the guest logout screen each time toGuestLogout is
 * invoked, using a route that Screen.GuestLogout builds with no arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IGuestLogoutParameters
import com.altazo.views.utility.navigation.INavigateToGuestLogout

class DefaultNavigateToGuestLogout(navController: NavController) : INavigateToGuestLogout {
    override val toGuestLogout: (IGuestLogoutParameters) -> Unit =
        {
            navController.navigate(Screen.GuestLogout.createRoute())
        }
}
