package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

/**
 * The metadata of a topic: the comma-separated ids of the albums it lists.
 */
data class TopicMetadata(
    val albumIds: String? = "",
) {
    /**
     * Builds the metadata from its JSON form; missing values and unparsable JSON fall back to the defaults.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TopicMetadata? = try {
            gson.fromJson(jsonString, TopicMetadata::class.java)
        } catch (e: Throwable) {
            TopicMetadata()
        }
    ) : this(
        parsed?.albumIds ?: ""
    )
}
