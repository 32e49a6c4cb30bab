package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToProfileInterests

/**
 * Default implementation for INavigateToProfileInterests. This implementation provides default navigation
 * to the ProfileInterests screen.
 */
class DefaultNavigateToProfileInterests(navController: NavController) : INavigateToProfileInterests {
    /**
     * The lambda takes no input and captures the constructor parameter navController, which is not
     * stored as a property.
     */
    override val toProfileInterests: () -> Unit = {
        navController.navigate(Screen.ProfileInterests.createRoute())
    }
}
