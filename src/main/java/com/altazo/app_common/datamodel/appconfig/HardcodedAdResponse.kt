/*
 * Maps an ad slot's JSON onto nullable private fields and exposes non-null getters that replace
 * missing values with fallbacks; isValid then decides whether the slot is usable.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.enums.CreativeType

data class HardcodedAdResponse constructor(
    @SerializedName("ads_mission_id")
    private val _ads_mission_id: Long? = null,
    @SerializedName("ads_frequency")
    private val _ads_frequency: Int? = null,
    @SerializedName("ad_type")
    private val _ad_type: CreativeType? = null,
    @SerializedName("ad_size")
    private val _ad_size: ExploreWidgetButtonSize? = null,
) {
    val ads_mission_id: Long get() = _ads_mission_id ?: -1
    val ads_frequency: Int get() = _ads_frequency ?: 0
    val ad_type: CreativeType get() = _ad_type ?: CreativeType.LEADERBOARD
    val ad_size: ExploreWidgetButtonSize get() = _ad_size ?: ExploreWidgetButtonSize.forAds()

    /**
     * A missing frequency reads as 0, so it fails the positive check along with a missing mission
     * id.
     */
    val isValid: Boolean get() = ads_mission_id != -1L && ads_frequency > 0
}
