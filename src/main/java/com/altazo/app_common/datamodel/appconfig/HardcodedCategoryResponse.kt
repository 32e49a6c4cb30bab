/*
 * Holds one configured category entry as Gson reads it. Every field has a default, so a missing
 * key keeps an empty value or the -1 sentinel.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.enums.CreativeType

/**
 * The alternate names let either "type" or "categoryType", and either "albumTypes" or "types",
 * fill the same field.
 */
data class HardcodedCategoryResponse (
    val title: String = "",
    @SerializedName(value = "type", alternate = ["categoryType"])
    val type: String = "",
    @SerializedName(value = "albumTypes", alternate = ["types"])
    val albumTypes: List<String> = emptyList(),
    val categories: List<Long> = mutableListOf(),
    val audiences:  List<Long> = emptyList(),
    val albumId: Long = -1L,
    val filters: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    @SerializedName(value = "sortField")
    val sortField: String = "",
    val active: Boolean = false,
    val desendingGoal: Boolean = false,
    val inProgressOnly: Boolean = false,
    val achievementId: Long = -1L,
    val order: Int = -1,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD
)
{
    /**
     * True only when an ad mission id was set; an entry without ads_mission_id keeps -1 and is
     * invalid.
     */
    val isValid : Boolean
        get() {
            return ads_mission_id != -1L
        }
}
