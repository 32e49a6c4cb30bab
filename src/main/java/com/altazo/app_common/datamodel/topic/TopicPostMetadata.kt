package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

/**
 * The metadata of a topic post: the comma-separated ids of its assets and the comma-separated
 * tags recorded when the post is completed.
 */
data class TopicPostMetadata(
    val assetIds: String? = "",
    val completionTags: String? = "",
) {
    /**
     * Builds the metadata from its JSON form; missing values and unparsable JSON fall back to the defaults.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TopicPostMetadata? = try {
            gson.fromJson(jsonString, TopicPostMetadata::class.java)
        } catch (e: Throwable) {
            TopicPostMetadata()
        }
    ) : this(
        parsed?.assetIds ?: "",
        parsed?.completionTags ?: ""
    )
}
