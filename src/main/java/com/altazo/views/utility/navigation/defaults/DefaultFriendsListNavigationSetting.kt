/*
 * Sends a friends-list request to the Friends screen on the held NavController, passing the user
 * id, tab index and invite-tab flag straight into the route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFriendsList

class DefaultFriendsListNavigationSetting(val navController: NavController) : INavigateToFriendsList {
    override val toFriendsList: ((userId: Long, index: Int, inviteTab: Boolean) -> Unit) = { user_id, index, inviteTab ->
        navController.navigate(Screen.Friends.createRoute(user_id, index, inviteTab))
    }
}
