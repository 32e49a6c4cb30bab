/*
 * Opens the location selection screen by navigating the held NavController to the route that
 * Screen.LocationSelect builds with no arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILocationSelectionParameters
import com.altazo.views.utility.navigation.INavigateToLocationSelection

class DefaultNavigateToLocationSelection(val navController: NavController) : INavigateToLocationSelection {
    override val toLocationSelection: (ILocationSelectionParameters) -> Unit = { navController.navigate(Screen.LocationSelect.createRoute()) }
}
