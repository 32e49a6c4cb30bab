/*
 * Describes which badges were earned and whether to show them as a bottom sheet;
 * badgesEarnedToJson serializes the whole list with the Gson instance held by the Altazo
 * singleton.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.sdk.Altazo

interface IBadgesEarnedParameters {

    val badgesEarned: List<AchievementBadgeDataModel>
    val asBottomSheet: Boolean

    fun badgesEarnedToJson() : String {
        val privateToDeviceGson = Altazo.getInstance().gson
        return privateToDeviceGson.toJson(badgesEarned)
    }

}
