package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ILeaderboardParameters

/**
 * In the order the leaderboard route takes them.
 */
class DefaultLeaderboardParameters(
    override val rankType: String,
    override val sortField: String,
    override val adMissionId: Long,
    override val adType: String,
    override val userId: Long
) : ILeaderboardParameters
