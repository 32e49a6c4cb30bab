package com.altazo.app_common.datamodel.content

import com.google.gson.Gson

/**
 * Episode details that an offer carries in its metadata JSON. Ids and numbers use -1 for unset.
 */
data class EpisodeMetaData(
    val episode_number: Int = -1,
    val description: String = "",
    val altazo_album_id: Long = -1L,
) {
    // Parses the JSON string; falls back to default values if parsing fails
    constructor(
        gson: Gson,
        jsonString: String?,
        parsed: EpisodeMetaData? = try {
            gson.fromJson(jsonString, EpisodeMetaData::class.java)
        } catch (_: Throwable) {
            EpisodeMetaData()
        }
    ) : this(
        episode_number = parsed?.episode_number ?: -1,
        description = parsed?.description ?: "",
        altazo_album_id = parsed?.altazo_album_id ?: -1L,
    )

    /**
     * Valid when the metadata names the episode's album.
     */
    val isValid: Boolean
        get() = altazo_album_id != -1L
}
