package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation

interface ILiveStreamParameters {
    val liveStreamId: Long              // Id of the owning content entity
    val liveStreamIsPrivate: Boolean
    /**
     * liveStreamMode is the only nullable field here, so a stream can be opened without choosing a
     * mode.
     */
    val liveStreamMode: LiveStreamMode?  // Watching or broadcasting
    val liveStreamTitle: String
    val liveStreamChatEnabled: Boolean  // if false, chat is disabled
    val liveStreamOrientation: LiveStreamOrientation
}
