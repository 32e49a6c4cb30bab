/*
 * Navigates to the leaderboard list for a Long id, which goes unchanged and unchecked into the
 * LeaderboardList route builder.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLeaderboardList

class DefaultNavigateToLeaderboardList(val navController: NavController) : INavigateToLeaderboardList {
    override val toLeaderboardList: (Long) -> Unit = { id -> navController.navigate(Screen.LeaderboardList.createRoute(id)) }
}
