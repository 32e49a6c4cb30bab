package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Leaderboard List
 */
interface INavigateToLeaderboardList {

    /***
     * @param userId used for displaying Leaderboard List
     * This method navigate to the LeaderboardListRoute.leaderboardList(String) screen
     * It creates the string via LeaderboardListRoute.setArguments(userId) and use it for navigation.
     */
    val toLeaderboardList: (userId: Long) -> Unit
}
