package com.altazo.common.compose.datamodel.achievement

import com.google.gson.Gson

data class BadgeMetadata(
    val is_published: Boolean? = false,
    val active: Boolean? = false,
    val generate_activity: Boolean? = false,
    val period: String = "",
    val badgeTags: List<Any> = emptyList(),
) {

    /**
     * Allow creating BadgeMetadata from just a json string; missing or unparsable values fall back to the defaults.
     * @param gson The gson object to use for deserialization.
     * @param jsonString The json string to deserialize into a BadgeMetadata object.
     */
    constructor(
        gson: Gson,
        jsonString: String,
        parsed:BadgeMetadata? = try {
            // fromJson returns null for an empty string, so null metadata ends up with every
            // default.
            gson.fromJson(jsonString,BadgeMetadata::class.java)
        } catch (t:Throwable){
            // Malformed JSON also yields the defaults instead of throwing.
            BadgeMetadata()
        } ,
    ) : this(
        parsed?.is_published ?: false,
        parsed?.active ?: false,
        parsed?.generate_activity ?: false,
        parsed?.period ?: "",
        parsed?.badgeTags ?: emptyList(),
    )

}
