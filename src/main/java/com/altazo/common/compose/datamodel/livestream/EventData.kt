/*
 * Holds a YouTube live broadcast, its stream and an ingestion address, and reads the id, title,
 * thumbnail and watch link from the broadcast alone.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveStream

data class EventData(
    val event: LiveBroadcast = LiveBroadcast(),
    val liveStream: LiveStream = LiveStream(),
    val ingestionAddress: String = ""
) {
    fun getId(): String {
        return event.id
    }

    fun getTitle(): String {
        return event.snippet.title
    }

    fun getThumbUri(): String {
        var thumbUri: String = event.snippet.thumbnails.default.url
        // Thumbnail URLs may be protocol-relative
        if (thumbUri.startsWith("//")) {
            thumbUri = "https:$thumbUri"
        }
        return thumbUri
    }

    val getWatchUri: String
        get() = "http://www.youtube.com/watch?v=" + getId()

    /**
     * True only when the broadcast id is non-null and has a non-whitespace character, so a default
     * instance is invalid.
     */
    fun isValid(): Boolean {
        return !event.id.isNullOrBlank()
    }
}
