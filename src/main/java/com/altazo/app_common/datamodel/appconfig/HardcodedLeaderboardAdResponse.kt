/*
 * Describes a configured leaderboard ad block read from JSON, with helpers that turn the raw
 * rank-type string into a list and the two hex colour strings into Compose colours for a gradient.
 */
package com.altazo.app_common.datamodel.appconfig

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.Utility
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.helpers.StringHelper

data class HardcodedLeaderboardAdResponse(
    val title: String = "",
    val order: Int = -1,
    val topGradientColor: String = "990084",
    val bottomGradientColor: String = "6C2B65",
    val startDate: Long? = null,
    val endDate: Long? = null,
    val active: Boolean = true,
    @SerializedName("ranktype")
    val rankType: String = "",
    @SerializedName("sortfield")
    val sortField: RankApiMap = RankApiMap.NULL,
    val header: HardcodedAdResponse = HardcodedAdResponse()
) {
    /**
     * The comma-separated rankType string is split by StringHelper.
     */
    fun rankTypes() : List<String> = StringHelper.extractCommaSeparatedStrings(rankType)
    /**
     * Index 0 is the top colour and index 1 the bottom. Each string goes to
     * Utility.parseColorString with its own fallback, which is transparent unless given.
     */
    fun gradientColors(
        fallbackTopColor : Color = Color.Transparent,
        fallbackBottomColor : Color = Color.Transparent,
    ) :  List<Color>{
        return listOf(
            Utility.parseColorString(topGradientColor, fallbackTopColor),
            Utility.parseColorString(bottomGradientColor, fallbackBottomColor),
        )
    }
}
