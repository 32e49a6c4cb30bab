/*
 * Shows one video in an ExoPlayer-backed StyledPlayerView inside Compose, with optional IMA ads.
 * VideoPlayer gets a keyed VideoPlayerViewModel and hands it to VideoPlayerContent.
 * VideoPlayerContent creates the player and ads loader, stores them on the view model, follows the
 * host lifecycle, and builds the view. The view relays player callbacks to the caller's listener
 * and plays a source from generateMediaSource, which chains buildDataSourceFactory and
 * getDefaultHttpDataSourceFactory. The view model is the shared state (player, adsLoader,
 * position, playAds), so player and adsLoader must be assigned before the view factory runs,
 * because generateMediaSource and showAds read them from there.
 */
package com.altazo.views.ui.video

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.altazo.app_default_views.R
import com.altazo.sdk.helpers.LogCat

/**
 * Entry point for one video slot; callers that pass the same key share one VideoPlayerViewModel
 * within the current ViewModelStoreOwner.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    key: String,
    videoUrl: String,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    enableAutoPlay: Boolean = true,
    hideControls: Boolean = false,
    playAds: Boolean = true,
    listener: Player.Listener? = null,
) {
    // The factory only runs when no view model exists yet for this key, so calling again with the
    // same key but a different videoUrl keeps the URL the view model was first built with.
    val viewModel: VideoPlayerViewModel =
        viewModel(
            key = key,
            factory = VideoPlayerViewModelFactory(videoUrl),
        )
    // Set on every recomposition so the current flag is already on the view model when
    // VideoPlayerContent and generateMediaSource query showAds.
    viewModel.playAds = playAds
    VideoPlayerContent(
        modifier = modifier,
        viewModel = viewModel,
        resizeMode = resizeMode,
        listener = listener,
        enableAutoPlay = enableAutoPlay,
        hideControls = hideControls,
    )
}


/**
 * Owns the player's wiring: creation, lifecycle handling, view construction, event forwarding and
 * release.
 */
@Composable
private fun VideoPlayerContent(
    modifier: Modifier = Modifier,
    viewModel: VideoPlayerViewModel,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    listener: Player.Listener? = null,
    enableAutoPlay: Boolean = true,
    hideControls: Boolean = false,
) {
    val context = LocalContext.current
    // Survives recreation through saved state; enableAutoPlay is only the starting value, and
    // ON_PAUSE later overwrites it with the player's real flag.
    val playWhenReady = rememberSaveable { mutableStateOf(enableAutoPlay) }
    // Keyed on context, so recompositions reuse one player and a new one is only built when the
    // context changes.
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build()
    }
    // Reassigned on every recomposition so the lifecycle observer and view factory, which read
    // viewModel.player rather than this local, use the remembered instance.
    viewModel.player = exoPlayer
    // Ad errors and ad events go straight to the view model; the loader is remembered per context
    // like the player.
    val adsLoader = remember(context) {
        ImaAdsLoader.Builder(context).setAdErrorListener {
            viewModel.onAdErrorEvent(it)
        }.setAdEventListener {
            viewModel.onAdEvent(it)
        }
            .build()
    }
    viewModel.adsLoader = adsLoader

    // Observe the lifecycle events and update the exoplayer
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so the observer moves to a new owner when it changes, and onDispose
    // removes it so an old lifecycle stops driving this player.
    DisposableEffect(key1 = lifecycleOwner) {
        LogCat.d("VideoPlayer", "disposableeffect exoplayer")
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { source, event ->
            when (event) {
                // Restores the flag saved at the last pause, so playback only resumes if it was
                // wanted before; on first start this is enableAutoPlay.
                Lifecycle.Event.ON_RESUME -> {
                    LogCat.d("VideoPlayer", "onresume exoplayer")
                    viewModel.player.playWhenReady = playWhenReady.value
                }

                // The flag must be saved before it is cleared; reversing these two lines would
                // always store false and playback would never resume by itself.
                Lifecycle.Event.ON_PAUSE -> {
                    LogCat.d("VideoPlayer", "onpause exoplayer")
                    playWhenReady.value = viewModel.player.playWhenReady
                    viewModel.player.playWhenReady = false
                    // Content position is only stored outside ads, so an ad's own playhead never
                    // replaces it; the view factory later seeks back to this value.
                    if (!viewModel.player.isPlayingAd) viewModel.position = viewModel.player.currentPosition
                    val exoPlayer = viewModel.player
                    LogCat.d("VideoPlayer", "On Pause releasing exoplayer memory")
                    exoPlayer.pause()
                }

                // A released ExoPlayer cannot be prepared again, so after this event only a newly
                // built player can play.
                Lifecycle.Event.ON_DESTROY -> {
                    val exoPlayer = viewModel.player
                    LogCat.d("VideoPlayer", "ondestroy exoplayer")
                    exoPlayer.stop()
                    exoPlayer.release()
                }

                else -> {}
            }
        }
        // A LifecycleRegistry replays the events needed to reach its current state, so an already
        // resumed owner delivers ON_RESUME at once and applies playWhenReady.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // Read from the view model, not the parameter, and used below as the key for releasing the
    // player.
    val videoUrl = viewModel.videoUrl

    // Everything in the factory runs once per view creation; there is no update block, so later
    // changes to resizeMode, hideControls or listener are not applied to an existing view.
    AndroidView(
        modifier = modifier,
        factory = {
            StyledPlayerView(context).apply {
                // Applied here and again from the size and playing callbacks below, always with
                // the value captured from this call.
                this.resizeMode = resizeMode
                player = viewModel.player
                useController = !hideControls
                // Each callback first calls the default implementation and then forwards the same
                // arguments to the optional caller listener; a null listener makes them no-ops
                // apart from the resize handling.
                viewModel.player.addListener(object : Player.Listener {
                    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                        super.onAudioAttributesChanged(audioAttributes)
                        listener?.onAudioAttributesChanged(audioAttributes)
                    }

                    override fun onAudioSessionIdChanged(audioSessionId: Int) {
                        super.onAudioSessionIdChanged(audioSessionId)
                        listener?.onAudioSessionIdChanged(audioSessionId)
                    }

                    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                        super.onAvailableCommandsChanged(availableCommands)
                        listener?.onAvailableCommandsChanged(availableCommands)
                    }

                    override fun onCues(cueGroup: CueGroup) {
                        super.onCues(cueGroup)
                        listener?.onCues(cueGroup)
                    }

                    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
                        super.onDeviceInfoChanged(deviceInfo)
                        listener?.onDeviceInfoChanged(deviceInfo)
                    }

                    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                        super.onDeviceVolumeChanged(volume, muted)
                        listener?.onDeviceVolumeChanged(volume, muted)
                    }

                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        super.onIsLoadingChanged(isLoading)
                        listener?.onIsLoadingChanged(isLoading)
                    }

                    override fun onEvents(player: Player, events: Player.Events) {
                        super.onEvents(player, events)
                        listener?.onEvents(player, events)
                    }

                    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
                        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
                        listener?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
                    }

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        super.onMediaItemTransition(mediaItem, reason)
                        listener?.onMediaItemTransition(mediaItem, reason)
                    }

                    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                        super.onMediaMetadataChanged(mediaMetadata)
                        listener?.onMediaMetadataChanged(mediaMetadata)
                    }

                    override fun onMetadata(metadata: Metadata) {
                        super.onMetadata(metadata)
                        listener?.onMetadata(metadata)
                    }

                    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                        super.onPlayWhenReadyChanged(playWhenReady, reason)
                        listener?.onPlayWhenReadyChanged(playWhenReady, reason)
                    }

                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                        super.onPlaybackParametersChanged(playbackParameters)
                        listener?.onPlaybackParametersChanged(playbackParameters)
                    }

                    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
                        listener?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        listener?.onPlayerError(error)
                    }

                    override fun onPlayerErrorChanged(error: PlaybackException?) {
                        super.onPlayerErrorChanged(error)
                        listener?.onPlayerErrorChanged(error)
                    }

                    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
                        super.onPlaylistMetadataChanged(mediaMetadata)
                        listener?.onPlaylistMetadataChanged(mediaMetadata)
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int,
                    ) {
                        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                        listener?.onPositionDiscontinuity(oldPosition, newPosition, reason)
                    }

                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        listener?.onRenderedFirstFrame()
                    }

                    override fun onRepeatModeChanged(repeatMode: Int) {
                        super.onRepeatModeChanged(repeatMode)
                        listener?.onRepeatModeChanged(repeatMode)
                    }

                    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
                        super.onSeekBackIncrementChanged(seekBackIncrementMs)
                        listener?.onSeekBackIncrementChanged(seekBackIncrementMs)
                    }

                    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
                        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
                        listener?.onSeekForwardIncrementChanged(seekForwardIncrementMs)
                    }

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                        listener?.onShuffleModeEnabledChanged(shuffleModeEnabled)
                    }

                    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
                        listener?.onSkipSilenceEnabledChanged(skipSilenceEnabled)
                    }

                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        super.onTimelineChanged(timeline, reason)
                        listener?.onTimelineChanged(timeline, reason)
                    }

                    override fun onTrackSelectionParametersChanged(
                        parameters: TrackSelectionParameters,
                    ) {
                        super.onTrackSelectionParametersChanged(parameters)
                        listener?.onTrackSelectionParametersChanged(parameters)
                    }

                    override fun onTracksChanged(tracks: Tracks) {
                        super.onTracksChanged(tracks)
                        listener?.onTracksChanged(tracks)
                    }

                    override fun onVolumeChanged(volume: Float) {
                        super.onVolumeChanged(volume)
                        listener?.onVolumeChanged(volume)
                    }

                    // When playback starts, the captured resizeMode is written back to the view;
                    // resizeMode is a non-null Int, so the let block always runs when isPlaying is
                    // true.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if (isPlaying) resizeMode.let {
                            this@apply.resizeMode = it
                        }
                        listener?.onIsPlayingChanged(isPlaying)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        listener?.onPlaybackStateChanged(playbackState)
                    }

                    // A new video size, for example after the switch from an ad to the content,
                    // reapplies the captured resizeMode.
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        super.onVideoSizeChanged(videoSize)
                        resizeMode.let {
                            this@apply.resizeMode = it
                        }
                        listener?.onVideoSizeChanged(videoSize)
                    }

                    // Surface size changes, such as a layout or rotation change, also reapply the
                    // captured resizeMode.
                    override fun onSurfaceSizeChanged(width: Int, height: Int) {
                        super.onSurfaceSizeChanged(width, height)
                        resizeMode.let {
                            this@apply.resizeMode = it
                        }
                        listener?.onSurfaceSizeChanged(width, height)
                    }
                })
                // This view is passed along so it can serve as the overlay where ads are drawn.
                val mediaSource = generateMediaSource(
                    context = context,
                    viewModel = viewModel,
                    playerView = this@apply
                )
                // Order is source, prepare, play flag, then seek; prepare needs a source, and the
                // seek restores the saved content position, for example 42000 ms stored at
                // ON_PAUSE.
                viewModel.player.setMediaSource(mediaSource)

                viewModel.player.prepare()

                viewModel.player.playWhenReady = playWhenReady.value
                viewModel.player.seekTo(viewModel.position)

                // The loader is only tied to the player when ads are shown, which matches the ads
                // providers set in generateMediaSource.
                if (viewModel.showAds()) {
                    viewModel.adsLoader.setPlayer(viewModel.player)
                }
            }
        }
    )
    // Runs releasePlayer when this composable leaves composition or the view model's videoUrl
    // changes; the Unit key adds no extra trigger.
    DisposableEffect(key1 = videoUrl, key2 = Unit, effect = {
        onDispose {
            viewModel.releasePlayer()
        }
    })
}

// The below method is used to generate the Media instance source that can be played using ExoPlayer
fun generateMediaSource(
    context: Context,
    viewModel: VideoPlayerViewModel,
    playerView: StyledPlayerView,
): MediaSource {
    // The ad tag comes from a string resource, so every video built here uses the same ad request.
    val adTagUri = Uri.parse(context.getString(R.string.ad_tag_url))


    // The ads configuration is always attached; without an ads loader provider,
    // DefaultMediaSourceFactory plays the content without ads.
    val mediaItem = MediaItem.Builder().setUri(Uri.parse(viewModel.videoUrl)).setAdsConfiguration(
        MediaItem.AdsConfiguration.Builder(adTagUri).build()
    ).build()
    // Create a media source using the media item and the data source factory
    val mediaSourceFactory: DefaultMediaSourceFactory =
        DefaultMediaSourceFactory(buildDataSourceFactory(context))

    // The ads loader provider and ad view provider are set together, and only when showAds is
    // true; the provider always returns the one loader stored on the view model.
    if (viewModel.showAds()) {
        mediaSourceFactory.setAdsLoaderProvider {
            viewModel.adsLoader
        }.setAdViewProvider(playerView)
    }

    // The resulting source reads through the data source chain built below.
    return mediaSourceFactory.createMediaSource(mediaItem)
}

// The below method is used to generate the DataSourceFactory instance which is then to be used
// by the media source factory
private fun buildDataSourceFactory(context: Context): DataSource.Factory {
    // DefaultDataSource serves local schemes such as file, asset and content itself and sends http
    // and https URIs to the given HTTP factory.
    return DefaultDataSource.Factory(context, getDefaultHttpDataSourceFactory(context))
}

// The below method is used to generate the DefaultHttpDataSourceFactory instance
private fun getDefaultHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
    // The user agent is built from the app's package name and sent with every HTTP request for
    // media and ad content loaded through this factory.
    val userAgent = Util.getUserAgent(context, context.packageName)
    return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
}
