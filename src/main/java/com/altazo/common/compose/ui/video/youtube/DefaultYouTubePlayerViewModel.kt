/*
 * Holds the state of one YouTube player for Compose. Video id, fullscreen, current second,
 * duration, loaded fraction and play are snapshot state, so composables reading them recompose
 * when they change. Player state, quality, rate, error and the player instance are plain fields
 * that change without notifying Compose. `play` starts from `autoPlay`, so a video with autoplay
 * off begins paused.
 */
package com.altazo.common.compose.ui.video.youtube

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/**
 * The `initial*` arguments only seed the state; network handling, player options and listener stay
 * fixed for the view model's lifetime.
 */
class DefaultYouTubePlayerViewModel(
    initialVideoId: String,
    initialAutoPlay: Boolean = true,
    initialFullscreen: Boolean = false,
    initialSecond: Float = 0f,
    override val handleNetworkEvents: Boolean = true,
    override val playerOptions: IFramePlayerOptions = IFramePlayerOptions.default,
    override val listener: YouTubePlayerListener? = null
) : ViewModel(), IYouTubePlayerViewModel {

    /**
     * Null means no error has been recorded.
     */
    override var error: PlayerConstants.PlayerError? = null

    /**
     * Null until something assigns the player; reading code must handle the null case.
     */
    override var youTubePlayer: YouTubePlayer? = null

    // Video Identifier
    override var videoId: String by mutableStateOf(initialVideoId)

    // Auto Play
    override val autoPlay: Boolean by mutableStateOf(initialAutoPlay)

    // Full Screen
    override var fullscreen: Boolean by mutableStateOf(initialFullscreen)

    // Current performing second
    override var currentSecond: Float by mutableStateOf(initialSecond)

    // Video state
    override var state: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNKNOWN

    // Current playback quality
    override var playbackQuality: PlayerConstants.PlaybackQuality = PlayerConstants.PlaybackQuality.UNKNOWN

    // Current playback rate
    override var playbackRate: PlayerConstants.PlaybackRate = PlayerConstants.PlaybackRate.UNKNOWN

    // Total duration of the video
    override var duration: Float by mutableStateOf(0f)

    // Loaded fraction
    override var loadedFraction: Float by mutableStateOf(0f)

    // To control the play action on the player
    override var play: Boolean by mutableStateOf(autoPlay)
}
