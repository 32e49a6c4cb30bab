/*
 * Describes a streamer read from a JSON object, using -1 and empty strings for missing fields. The
 * secondary constructor runs parse and copies its four fields.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.gson.JsonObject

data class Streamer(
    val streamerId: Long = -1,
    val streamerDisplayName: String = "",
    val streamTitle: String = "",
    val streamerIconUrl: String = ""
) {
    constructor(
        jsonObject: JsonObject?,
        parsed: Streamer = parse(jsonObject)
    ) : this(
        streamerId = parsed.streamerId,
        streamerDisplayName = parsed.streamerDisplayName,
        streamTitle = parsed.streamTitle,
        streamerIconUrl = parsed.streamerIconUrl
    )

    companion object {
        // A null object gives the default Streamer. Each absent key falls back on its own, so
        // {"streamerId": 7} gives id 7 with empty strings.
        fun parse(jsonObject: JsonObject?): Streamer {
            return jsonObject?.let {
                Streamer(
                    streamerId = jsonObject["streamerId"]?.asLong ?: -1,
                    streamerDisplayName = jsonObject["streamerDisplayName"]?.asString ?: "",
                    streamTitle = jsonObject["streamTitle"]?.asString ?: "",
                    streamerIconUrl = jsonObject["streamerIconUrl"]?.asString ?: ""
                )
            } ?: Streamer()
        }
    }

    /**
     * -1 marks an unread id, so a streamer parsed without streamerId is invalid.
     */
    fun isValid(): Boolean {
        return streamerId != -1L
    }
}
