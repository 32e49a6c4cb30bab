/*
 * Injectable repository that passes achievement queries straight to AchievementClient. It fills in
 * a default location and returns the client's results unchanged.
 */
package com.altazo.app_common.repository.achievement

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.network.AchievementClient
import com.altazo.sdk.responses.AchievementResponse
import javax.inject.Inject

class AchievementRepository @Inject constructor(
    val achievementClient: AchievementClient
) {

    /**
     * The location default is evaluated on each call, so callers that omit it send
     * AppCommonApplication.lastLocation as it is at that moment. The three filter arguments
     * default to null.
     */
    suspend fun fetchUserAchievements(
        accountId: Long,
        connectionAccountId: Long,
        achievementType: String? = null,
        rankType: String? = null,
        includeUndiscovered: Boolean? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): List<AchievementBadgeDataModel> = achievementClient.fetchUserAchievements(
        accountId,
        connectionAccountId,
        achievementType,
        rankType,
        includeUndiscovered,
        location
    )

    /**
     * Loads a single achievement through the client's fetchAchievements and passes a null response
     * through to the caller.
     */
    suspend fun fetchAchievement(
        accountId: Long,
        achievementId: Long
    ): AchievementResponse? = achievementClient.fetchAchievements(accountId, achievementId)
}
