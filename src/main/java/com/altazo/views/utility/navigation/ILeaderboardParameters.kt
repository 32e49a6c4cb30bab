/*
 * Groups ad, rank and sort settings with a user id for a leaderboard.
 */
package com.altazo.views.utility.navigation

interface ILeaderboardParameters {
    val adType: String
    val rankType: String
    val adMissionId: Long
    val sortField: String
    val userId: Long
}
