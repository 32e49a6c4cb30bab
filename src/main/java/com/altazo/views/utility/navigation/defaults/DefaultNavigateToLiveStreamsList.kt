/*
 * Navigates to the live streams list for a Long id, which goes unchanged into the LiveStreamsList
 * route builder.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLiveStreamsList

class DefaultNavigateToLiveStreamsList(navController: NavController) : INavigateToLiveStreamsList {
    override val toLiveStreamsList: (Long) -> Unit = { id -> navController.navigate(Screen.LiveStreamsList.createRoute(id)) }
}
