/*
 * Fetches achievements for the Compose layer and turns the responses into badge models or a single
 * item. In both methods a missing or invalid response is treated as no data, not as an error.
 */
package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.api.IAchievementClient
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AchievementResponse
import javax.inject.Inject

class AchievementClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IAchievementClient {

    suspend fun fetchUserAchievements(
        accountId: Long,
        connectionAccountId: Long,
        achievementType: String? = null,
        rankType: String? = null,
        includeUndiscovered: Boolean? = null,
        location: Location? = null

    ) : List<AchievementBadgeDataModel> {
        // Without a location, both coordinates are sent as null.
        val latitude = location?.latitude
        val longitude = location?.longitude

        val response = getUserAchievements(accountId = accountId, connectionAccountId = connectionAccountId, rankType = rankType, achievementType = achievementType, includeUndiscovered = includeUndiscovered, latitude = latitude, longitude = longitude)?.takeIf { it.isValid }

        val userAchievements = response?.items ?: emptyList()
        // Any achievement for which AchievementBadgeDataModel.from returns null is dropped, so the
        // list can be shorter than the response.
        val mappedAchievements = userAchievements.mapNotNull {achievement ->
            AchievementBadgeDataModel.from(achievement)
        }

        return mappedAchievements
    }


    suspend fun fetchAchievements(
        accountId: Long,
        achievementId: Long

    ) : AchievementResponse? {
        // Comparing isValid to true also covers a null response, so fetchAchievements returns null
        // in both cases.
        val response = getAchievement(accountId = accountId, achievementId = achievementId).takeIf { it?.isValid == true }
        return response?.item
    }
}
