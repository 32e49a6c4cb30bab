/*
 * Embeds a YouTubePlayerView in Compose through AndroidView, copies most player callbacks into an
 * IYouTubePlayerViewModel and drives the player from that view model's flags. The factory builds
 * the view once, registers it with the lifecycle and initializes it with a listener that stores
 * events on the view model and forwards them to viewModel.listener. The update block runs on
 * recomposition: it syncs fullscreen, then cues or pauses once the player is ready. Teardown
 * belongs to the DisposableEffect, which reads the view from playerViewRef.
 */
package com.altazo.common.compose.ui.video.youtube

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.altazo.sdk.helpers.LogCat

private const val TAG = "YouTubePlayer"

/**
 * viewModel.listener receives every player event, while the listener parameter is called only from
 * onStateChange, after the view model has been updated.
 */
@Composable
fun YouTubePlayer(
    modifier: Modifier = Modifier,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: IYouTubePlayerViewModel,
    listener: YouTubePlayerListener? = null
) {
    // Fill the parent in fullscreen, otherwise wrap the content
    val layoutParamWidth = if (viewModel.fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    // These sizes are read only inside factory, which runs once, so a later change to
    // viewModel.fullscreen does not resize the view; update handles it with enterFullScreen and
    // exitFullScreen instead.
    val layoutParamHeight = if (viewModel.fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    // Remembered so the reference survives recomposition; it stays null until factory runs, and
    // onDispose needs it to reach the view.
    val playerViewRef = remember { mutableStateOf<YouTubePlayerView?>(null) }
    // The Unit key means the effect is set up once and onDispose runs only when this composable
    // leaves composition; if factory never ran, the null check skips cleanup.
    DisposableEffect(Unit) {
        onDispose {
            playerViewRef.value?.let {
                owner.lifecycle.removeObserver(it)
                it.release()
            }
        }
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Turned off so that the explicit initialize call below, with its own listener,
                // handleNetworkEvents and playerOptions, sets up the player.
                enableAutomaticInitialization = false
                layoutParams = ViewGroup.LayoutParams(
                    layoutParamWidth,
                    layoutParamHeight
                )
                // Paired with removeObserver in onDispose; the view is stored in playerViewRef
                // right after so that pairing can happen.
                owner.lifecycle.addObserver(this)
                playerViewRef.value = this
                // These callbacks only log; fullscreen is actually driven from
                // viewModel.fullscreen in update.
                addFullScreenListener(object : YouTubePlayerFullScreenListener {
                    override fun onYouTubePlayerEnterFullScreen() {
                        LogCat.d(TAG, "Entered fullscreen")
                    }

                    override fun onYouTubePlayerExitFullScreen() {
                        LogCat.d(TAG, "Exited fullscreen")
                    }
                })
                // A failure here is logged and swallowed, so composition continues with a view
                // that was never initialized.
                try {
                    initialize(object : YouTubePlayerListener {
                        override fun onApiChange(youTubePlayer: YouTubePlayer) {
                            // Each callback that receives the player refreshes
                            // viewModel.youTubePlayer, so callers holding the view model can
                            // command the player directly.
                            viewModel.youTubePlayer = youTubePlayer
                            LogCat.d(TAG, "onApiChange")
                            viewModel.listener?.onApiChange(youTubePlayer = youTubePlayer)
                        }

                        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                            LogCat.d(TAG, "onCurrentSecond: $second")
                            // This value is also the start position passed to cueVideo in onReady
                            // and update, so the player resumes from the last reported second,
                            // e.g. cueVideo(videoId, 42.5f) after 42.5 was reported.
                            viewModel.currentSecond = second
                            viewModel.listener?.onCurrentSecond(youTubePlayer, second = second)
                        }

                        override fun onError(
                            youTubePlayer: YouTubePlayer,
                            error: PlayerConstants.PlayerError
                        ) {
                            viewModel.youTubePlayer = youTubePlayer
                            LogCat.e(TAG, "onError: ${error.name}")
                            viewModel.error = error
                            viewModel.listener?.onError(youTubePlayer, error = error)
                        }

                        override fun onPlaybackQualityChange(
                            youTubePlayer: YouTubePlayer,
                            playbackQuality: PlayerConstants.PlaybackQuality
                        ) {
                            LogCat.d(TAG, "onPlaybackQualityChange: ${playbackQuality.name}")
                            viewModel.playbackQuality = playbackQuality
                            viewModel.listener?.onPlaybackQualityChange(
                                youTubePlayer,
                                playbackQuality = playbackQuality
                            )
                        }

                        override fun onPlaybackRateChange(
                            youTubePlayer: YouTubePlayer,
                            playbackRate: PlayerConstants.PlaybackRate
                        ) {
                            LogCat.d(TAG, "onPlaybackRateChange: ${playbackRate.name}")
                            viewModel.playbackRate = playbackRate
                            viewModel.listener?.onPlaybackRateChange(
                                youTubePlayer,
                                playbackRate = playbackRate
                            )
                        }

                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            viewModel.youTubePlayer = youTubePlayer
                            LogCat.d(TAG, "onReady")
                            // An empty videoId skips cueing, leaving a ready player with no video.
                            if (viewModel.videoId.isNotEmpty()) {
                                LogCat.d(TAG, "cueVideo called")
                                youTubePlayer.cueVideo(viewModel.videoId, viewModel.currentSecond)
                            }
                            // Called after the cue request, so the listener sees a player already
                            // asked to cue the video.
                            viewModel.listener?.onReady(youTubePlayer)
                        }

                        override fun onStateChange(
                            youTubePlayer: YouTubePlayer,
                            state: PlayerConstants.PlayerState
                        ) {
                            viewModel.youTubePlayer = youTubePlayer
                            LogCat.d(TAG, "onStateChange: ${state.name}")
                            viewModel.state = state
                            viewModel.listener?.onStateChange(youTubePlayer, state = state)
                            // Cueing alone does not start playback: a VIDEO_CUED state leads to
                            // play() only when autoPlay is set, so onReady → cueVideo → VIDEO_CUED
                            // → play is the autoplay path.
                            when (state) {
                                PlayerConstants.PlayerState.VIDEO_CUED -> {
                                    if (viewModel.autoPlay) {
                                        LogCat.d(TAG, "autoPlay enabled, calling play()")
                                        youTubePlayer.play()
                                    } else {
                                        LogCat.d(TAG, "autoPlay disabled")
                                    }
                                }

                                else -> {}
                            }
                            // Runs after the view-model listener and after any autoplay call, so
                            // this listener may see VIDEO_CUED while play() has already been
                            // requested.
                            listener?.onStateChange(youTubePlayer = youTubePlayer, state = state)
                        }

                        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                            LogCat.d(TAG, "onVideoDuration: $duration")
                            viewModel.duration = duration
                            viewModel.listener?.onVideoDuration(youTubePlayer, duration = duration)
                        }

                        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                            LogCat.d(TAG, "onVideoId: $videoId")
                            // A mismatch is only logged; the view model keeps its own videoId and
                            // the event is still forwarded.
                            if (videoId != viewModel.videoId) {
                                LogCat.e(
                                    TAG,
                                    "videoId in viewModel does NOT match one returned in onVideoId callback"
                                )
                            }
                            viewModel.listener?.onVideoId(youTubePlayer, videoId = videoId)
                        }

                        override fun onVideoLoadedFraction(
                            youTubePlayer: YouTubePlayer,
                            loadedFraction: Float
                        ) {
                            LogCat.d(TAG, "onVideoLoadedFraction: $loadedFraction")
                            // Stored as reported, with no rounding or clamping.
                            viewModel.loadedFraction = loadedFraction
                            viewModel.listener?.onVideoLoadedFraction(
                                youTubePlayer,
                                loadedFraction = loadedFraction
                            )
                        }
                    }, viewModel.handleNetworkEvents, viewModel.playerOptions)
                } catch (t: Throwable) {
                    LogCat.e(TAG, t, "Error thrown initializing YouTubePlayer")
                }
            }
        },
        update = { youTubePlayerView ->
            if (viewModel.fullscreen && youTubePlayerView.isFullScreen().not()) {
                // Both directions compare the view's state with the flag, so enterFullScreen or
                // exitFullScreen is called only when they differ; e.g. fullscreen true while the
                // view is not fullscreen enters it, and matching values do nothing.
                youTubePlayerView.enterFullScreen()
            } else if (youTubePlayerView.isFullScreen() && viewModel.fullscreen.not()) {
                youTubePlayerView.exitFullScreen()
            }
            youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // This runs on each update pass once the player exists. With play set, the
                    // video is re-cued at currentSecond unless it is PLAYING, BUFFERING or ENDED;
                    // any playback then comes from the autoPlay branch on VIDEO_CUED.
                    if (viewModel.play) {
                        if (viewModel.state != PlayerConstants.PlayerState.PLAYING &&
                            viewModel.state != PlayerConstants.PlayerState.BUFFERING &&
                            viewModel.state != PlayerConstants.PlayerState.ENDED
                        ) {
                            youTubePlayer.cueVideo(viewModel.videoId, viewModel.currentSecond)
                        }
                    } else {
                        // Sent on every update pass while play is false, whatever the current
                        // state.
                        youTubePlayer.pause()
                    }
                }
            })
        }
    )
}
