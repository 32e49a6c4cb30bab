/*
 * Groups a live stream's video id, chat flag and streamer into one value.
 */
package com.altazo.common.compose.datamodel.activity

import com.altazo.common.compose.datamodel.livestream.Streamer

data class LiveStreamContent(val videoId: String, val isChat: Boolean, val streamer: Streamer)
