/*
 * Opens the rating screen through the given NavController, building the route from the parameters'
 * content id and content backing type.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IRatingNavigationSetting
import com.altazo.views.utility.navigation.IRatingParameters

class DefaultRatingNavigationSetting(navController: NavController): IRatingNavigationSetting {
    override val toRating: (IRatingParameters) -> Unit = {
        navController.navigate(route = Screen.Rating.createRoute(it.contentId, it.contentBackingType))
    }
}
