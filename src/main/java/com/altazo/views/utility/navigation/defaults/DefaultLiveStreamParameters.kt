/*
 * Supplies an ILiveStreamParameters in which every value has a default, so callers set only the
 * fields they need.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.views.utility.navigation.ILiveStreamParameters

/**
 * Built with no arguments, this gives watch mode, portrait orientation, id -1, an empty title, a
 * public stream and chat turned off.
 */
class DefaultLiveStreamParameters(
    override val liveStreamMode: LiveStreamMode = LiveStreamMode.WATCH,
    override val liveStreamId: Long = -1L,
    override val liveStreamTitle: String = "",
    override val liveStreamOrientation: LiveStreamOrientation = LiveStreamOrientation.PORTRAIT,
    override val liveStreamIsPrivate: Boolean = false,
    override val liveStreamChatEnabled: Boolean = false,
): ILiveStreamParameters {
}
