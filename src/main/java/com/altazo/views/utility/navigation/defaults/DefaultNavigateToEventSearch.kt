/*
 * Navigates the held NavController to the event search screen. The lambda never reads its
 * IEventSearchParameters argument, so every call opens the route from createRoute() with no
 * arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IEventSearchParameters
import com.altazo.views.utility.navigation.INavigateToEventSearch

class DefaultNavigateToEventSearch(
    val navController: NavController
): INavigateToEventSearch {

    override val toEventSearch: (IEventSearchParameters) -> Unit = {
        navController.navigate(route = Screen.EventSearch.createRoute())
    }
}
