/*
 * Wraps streaming metadata read from JSON. The secondary constructor parses a string with Gson
 * through parse and keeps the streaming part, falling back to defaults.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altazo.sdk.Altazo

data class LiveStreamMetaDataWrapper(
    val streaming: StreamingMetaData = StreamingMetaData()
) {

    /**
     * The default for parsed is computed from gson and jsonString, so callers usually pass only
     * the string. Gson defaults to the instance from Altazo.getInstance().
     */
    constructor(
        gson: Gson = Altazo.getInstance().gson,
        jsonString: String,
        parsed: LiveStreamMetaDataWrapper? = parse(gson.fromJson(jsonString, JsonObject::class.java))
    ) : this(
        streaming = parsed?.streaming ?: StreamingMetaData()
    )

    companion object {
        // A null object, a missing "streaming" key or a JSON-null value all give a default
        // wrapper. A non-object value makes getAsJsonObject throw, and runCatching turns that into
        // null for StreamingMetaData.parse.
        fun parse(jsonObject: JsonObject?): LiveStreamMetaDataWrapper {
            return if (jsonObject?.has("streaming") == true) {
                if (jsonObject["streaming"].isJsonNull) {
                    LiveStreamMetaDataWrapper()
                } else {
                    LiveStreamMetaDataWrapper(
                        streaming = StreamingMetaData.parse(
                            kotlin.runCatching { jsonObject.getAsJsonObject("streaming") }.getOrNull()
                        )
                    )
                }
            } else {
                LiveStreamMetaDataWrapper()
            }
        }
    }

    fun isValid(): Boolean {
        return streaming.isValid()
    }
}
