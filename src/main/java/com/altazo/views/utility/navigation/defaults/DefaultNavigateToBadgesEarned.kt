/*
 * Shows earned badges either as a bottom sheet or as a full screen. The badges are turned into
 * JSON with badgesEarnedToJson so they travel inside the route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IBadgesEarnedParameters
import com.altazo.views.utility.navigation.INavigateToBadgeEarned

class DefaultNavigateToBadgesEarned(
    val navController: NavController
) : INavigateToBadgeEarned {
    override val toBadgesEarned: ((parameters: IBadgesEarnedParameters) -> Unit)
        = { parameters ->
            if (parameters.asBottomSheet) {
                navController.navigate(Screen.BadgesEarnedBottomSheet.createRoute(parameters.badgesEarnedToJson()))
            } else {
                navController.navigate(Screen.BadgesEarned.createRoute(parameters.badgesEarnedToJson()))
            }
        }
}
