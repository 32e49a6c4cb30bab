package com.altazo.app_common.datamodel.content

import com.google.gson.Gson

/**
 * Star (person) details that a "star" audience or a retailer carries in its metadata JSON.
 */
data class EpisodeStarMetaData(
    val thumb_photo: String = "",
    val cover_photo: String = "",
    val altazo_album_id: Long = -1L,
) {
    // Parses the JSON string; falls back to default values if parsing fails
    constructor(
        gson: Gson,
        jsonString: String?,
        parsed: EpisodeStarMetaData? = try {
            gson.fromJson(jsonString, EpisodeStarMetaData::class.java)
        } catch (_: Throwable) {
            EpisodeStarMetaData()
        }
    ) : this(
        thumb_photo = parsed?.thumb_photo ?: "",
        cover_photo = parsed?.cover_photo ?: "",
        altazo_album_id = parsed?.altazo_album_id ?: -1L,
    )

    /**
     * Valid when the metadata names the star's album.
     */
    val isValid: Boolean
        get() = altazo_album_id != -1L
}
