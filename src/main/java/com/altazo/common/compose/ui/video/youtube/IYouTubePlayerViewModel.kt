package com.altazo.common.compose.ui.video.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/**
 * Holds player configuration plus observed playback values. The val members (handleNetworkEvents,
 * autoPlay, playerOptions, listener) are fixed once an implementation exists. Whether writing a
 * var member refreshes the UI depends on the implementation. In DefaultYouTubePlayerViewModel,
 * only videoId, fullscreen, currentSecond, duration, loadedFraction and play are snapshot state.
 */
interface IYouTubePlayerViewModel {

    /**
     * This object determines whether the player will automatically manage internet connection or not.
     * If true, the player will stop sending requests when the internet connection is lost;
     * if false, the player will keep sending requests. In most cases this variable can safely be left to the default value (true).
     */
    val handleNetworkEvents: Boolean

    /**
     * Current state of the player
     */
    var state: PlayerConstants.PlayerState

    /**
     * Current playback quality for the player
     */
    var playbackQuality: PlayerConstants.PlaybackQuality

    /**
     * Current playback rate for the player
     */
    var playbackRate: PlayerConstants.PlaybackRate

    /**
     * The current youtube video id to be played
     */
    var videoId: String

    /**
     * Total duration of the specific video
     */
    var duration: Float

    /**
     * Indication of the zoom state of the player (True means the player is zoomed to fill the device screen)
     */
    var fullscreen: Boolean

    /**
     * Error occurred on the playing process
     */
    var error: PlayerConstants.PlayerError?

    /**
     * Determines whether the video starts playing automatically
     */
    val autoPlay: Boolean

    /**
     * Current second played into the video
     */
    var currentSecond: Float

    /**
     * Determines that the current loaded video is loaded up to a given fraction
     */
    var loadedFraction: Float

    /**
     * Options to be applied to the player
     */
    val playerOptions: IFramePlayerOptions

    /**
     * Custom listener to be added to the player instance
     */
    val listener: YouTubePlayerListener?

    /**
     * Instance of youtube player itself.
     */
    var youTubePlayer: YouTubePlayer?

    /**
     * Control the Play of the video
     */
    var play: Boolean

}
