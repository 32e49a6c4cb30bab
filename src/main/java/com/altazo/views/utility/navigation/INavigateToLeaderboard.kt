package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Leaderboard
 */
interface INavigateToLeaderboard {

    /***
     * @param leaderboardParameters used for displaying Leaderboard
     * This method navigate to the LeaderboardRoute.Leaderboard(String) screen
     * It creates the string via LeaderboardRoute.setArguments(leaderboardParameters) and use it for navigation.
     */
    val toLeaderboard: (leaderboardParameters: ILeaderboardParameters) -> Unit
}
