/*
 * Turns follower and following requests into navigations to the Connections screen on the
 * NavController given at construction.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFollowerFollowing

class DefaultFollowerFollowingNavigationSetting(val navController: NavController) : INavigateToFollowerFollowing {
    override val toFollowersList: (user_id: Long, landingPageIndex: Int) -> Unit = { user_id, landingPageIndex ->
        navController.navigate(Screen.Connections.createRoute(user_id, landingPageIndex))
    }
    /**
     * Builds exactly the same route from the same arguments as toFollowersList, so any difference
     * between the two lists rests on the user id and landingPageIndex the caller supplies.
     */
    override val toFollowingList: (user_id: Long, landingPageIndex: Int) -> Unit = { user_id, landingPageIndex ->
        navController.navigate(Screen.Connections.createRoute(user_id, landingPageIndex))
    }
}
