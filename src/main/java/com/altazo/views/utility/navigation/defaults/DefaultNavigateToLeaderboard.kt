/*
 * Opens the leaderboard screen. toLeaderboard passes rankType, sortField, adMissionId, adType and
 * userId from its ILeaderboardParameters to the Leaderboard route builder in that positional
 * order, then navigates the held NavController to the result.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILeaderboardParameters
import com.altazo.views.utility.navigation.INavigateToLeaderboard

class DefaultNavigateToLeaderboard(val navController: NavController) : INavigateToLeaderboard {
    override val toLeaderboard: (ILeaderboardParameters) -> Unit = {
        navController.navigate(
            Screen.Leaderboard.createRoute(
                it.rankType,
                it.sortField,
                it.adMissionId,
                it.adType,
                it.userId
            )
        )
    }
}
