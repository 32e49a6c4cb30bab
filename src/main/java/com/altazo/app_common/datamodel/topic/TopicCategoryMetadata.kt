/*
 * Holds the settings read from a topic category's JSON metadata string. A secondary constructor
 * parses the string with Gson and replaces any null field with its default, so callers always get
 * non-null values. A missing order defaults to Integer.MAX_VALUE.
 */
package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

data class TopicCategoryMetadata(
    val order: Int? = Integer.MAX_VALUE,
    val is_published: Boolean = false,
    val lock_option : String? = "",
    val is_mandatory: Boolean = false,
    val visibility_show: Boolean = false,
    val access_filter_operator : String? = "",
    val access_locked : Boolean = false,
    val albumIds: String? = "",
    val badgeTags: List<String> = emptyList(),
    val albumRankType: String? = "",
    val leaderboardRankType: String? = "",
    val verified: String? = ""
)
{
    /**
     * Builds the metadata from its JSON form; missing values and unparsable JSON fall back to the defaults.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TopicCategoryMetadata? = try {
            // Gson may still leave a field null, for example from an explicit JSON null, so each
            // elvis fallback below restores that field's default.
            gson.fromJson(jsonString, TopicCategoryMetadata::class.java)
        } catch (e: Throwable) {
            // Catching Throwable means malformed JSON gives all defaults, so the order becomes
            // Integer.MAX_VALUE.
            TopicCategoryMetadata()
        }
    ) : this(
        parsed?.order ?: Integer.MAX_VALUE,
        parsed?.is_published ?: false,
        parsed?.lock_option ?: "",
        parsed?.is_mandatory ?: false,
        parsed?.visibility_show ?: false,
        parsed?.access_filter_operator ?: "",
        parsed?.access_locked ?: false,
        parsed?.albumIds ?: "",
        parsed?.badgeTags ?: emptyList(),
        parsed?.albumRankType ?: "",
        parsed?.leaderboardRankType ?: "",
        parsed?.verified ?: ""
    )
}
