/*
 * Navigates to the ChatsList screen for one user on the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToChatsList

class DefaultNavigateToChatsList(
    val navController: NavController
) : INavigateToChatsList {
    /**
     * The lambda's only argument, it, is the user id put into the route.
     */
    override val toChatsList: ((userId: Long) -> Unit)
        = {
            navController.navigate(Screen.ChatsList.createRoute(it))
        }
}
