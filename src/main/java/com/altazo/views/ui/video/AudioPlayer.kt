/*
 * Renders a compact audio player for one URL. The public composable gets a view model built from
 * the URL and scoped by key, and polls it every 100 ms so the time texts refresh. The content
 * composable creates a MediaPlayer, stores it in that model and ties it to the lifecycle: it
 * pauses on pause, resumes on resume and releases on destroy. The controls read and drive the
 * player only through the model. They appear only once the model reports the player initialized.
 */
package com.altazo.views.ui.video

import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import kotlinx.coroutines.delay

/**
 * The key does two jobs: it scopes the view model, so a recomposition with the same key reuses it
 * and its saved position, and it keys the polling effect, so a new key restarts the loop.
 */
@Composable
fun AudioPlayer(
    modifier: Modifier = Modifier,
    key: String,
    audioUrl: String,
    controlsContentPadding: PaddingValues = PaddingValues(5.dp),
    listener: AudioPlayerListener? = null
) {
    val model: AudioPlayerViewModel = viewModel(key = key, factory = AudioPlayerViewModelFactory(audioUrl) )
    // The loop never exits by itself; it is cancelled at its delay when this composable leaves
    // composition or the key changes.
    LaunchedEffect(key1 = key, block = {
        while (true) {
            model.updateTime()
            // With 100 ms, updateTime runs about ten times per second, so the elapsed and
            // remaining texts lag the player by at most about a tenth of a second.
            delay(100)      // text refresh delay
        }
    })
    AudioPlayerContent(modifier = modifier, audioUrl = audioUrl, model = model, controlsContentPadding, listener)
}

@Composable
private fun AudioPlayerContent(
    modifier: Modifier = Modifier,
    audioUrl: String,
    model : AudioPlayerViewModel,
    contentPadding: PaddingValues = PaddingValues(5.dp),
    listener: AudioPlayerListener? = null,
) {
    val context = LocalContext.current
    // The player is rebuilt only when the context changes. seekTo(model.position) restores the
    // position the model kept, so after a pause at 30 s (position 30000) a new player continues
    // from there.
    val player = remember(context) { MediaPlayer.create(context, Uri.parse(audioUrl)).apply { seekTo(model.position) } }
    // Assigned on every recomposition, so the model always holds the player remembered here.
    model.player = player
    // Written on pause and read on resume, so it must outlive the observer's individual calls.
    var wasPlaying by remember { mutableStateOf(false) }
    if (listener != null) {
        // Set again on each recomposition, replacing any earlier completion listener; without a
        // listener, none is set here.
        model.player.setOnCompletionListener(listener)
    }
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer after onDispose removes
    // the old one.
    DisposableEffect(lifecycleOwner) {
        LogCat.d("AudioPlayer", "disposableeffect MediaPlayer")
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                LogCat.d("AudioPlayer", "onpause MediaPlayer")
                // Save current playback position
                model.position = model.player.currentPosition
                // Save current playback state
                wasPlaying = model.isPlaying
                // Pause the player
                LogCat.d("AudioPlayer", "On Pause releasing MediaPlayer memory")
                model.player.pause()
            } else if (event == Lifecycle.Event.ON_RESUME) {
                LogCat.d("AudioPlayer", "onresume MediaPlayer")
                // Resume playback if it was playing before
                if (wasPlaying) {
                    // Only restarts if audio was playing at pause time; a player the user had
                    // paused stays paused.
                    model.player.start()
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                LogCat.d("AudioPlayer", "ondestroy MediaPlayer")
                // Stop the player and release its resources
                model.player.stop()
                // stop comes first, and release follows it; after release this player object
                // cannot be used again.
                model.player.release()
            }
        }

        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // The unnamed fifth argument is betweenContentPadding, the horizontal gap used by the spacers.
    ShowAudioPlayerControls(viewModel = model, modifier = modifier, contentPadding = contentPadding, PaddingValues(horizontal = 5.dp), listener)

    // onDispose runs when this composable leaves composition or model.audioUrl changes, handing
    // cleanup to the model.
    DisposableEffect(model.audioUrl, Unit) {
        onDispose {
            model.releasePlayer()
        }
    }
}

/**
 * Draws nothing until the model reports the player initialized; after that it lays out icon,
 * elapsed text, slider and remaining text in one row.
 */
@Composable
fun ShowAudioPlayerControls(viewModel: AudioPlayerViewModel, modifier: Modifier = Modifier, contentPadding: PaddingValues, betweenContentPadding: PaddingValues = PaddingValues(), listener: AudioPlayerListener? = null
) {
    if (viewModel.isPlayerInitialized()) {
        Row(modifier = modifier
            .background(
                color = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerBackgroundColor,
                shape = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerBackgroundShape
            )
            .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically) {

            val iconSize = 12.sp
            val playIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPlayIcon
            val pauseIcon = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPauseIcon

            // Shows the pause icon while playing and the play icon otherwise, so the icon names
            // the action a tap will take.
            val iconResource = if (viewModel.isPlaying) pauseIcon else playIcon

            Icon(
                painter = iconResource,
                modifier = Modifier.clickable {
                    if (viewModel.isPlaying) {
                        viewModel.pause()
                    } else {
                        viewModel.start()
                    }
                    // Read after the toggle, so the listener receives the new state, for example
                    // false right after pause.
                    listener?.onPlayStateChange(viewModel.isPlaying)
                },
                contentDescription = null,
                tint = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerPlaybackIconColor,
            )

            // An empty spacer takes its size from padding alone; horizontal 5.dp on both sides
            // gives a 10.dp gap.
            Spacer(modifier = Modifier.padding(betweenContentPadding))

            Text(
                modifier = Modifier.width(40.dp), // Adjust the width as needed
                text = viewModel.timeElapsed,
                fontSize = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeTextSize,
                color = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeElapsedTextColor
            )

            Spacer(modifier = Modifier.padding(betweenContentPadding))

            val surfaceValue = remember { mutableStateOf(0f) }
            val isDragging = remember { mutableStateOf(false) }
            val position = remember { mutableStateOf(viewModel.positionInTimeUnit.toFloat()) }
            // While dragging, the thumb follows surfaceValue instead of the model's position, so
            // the 100 ms polling cannot pull it back. When the drag ends, seekTo receives the
            // truncated value and the flag clears. With a duration of 180000 the range is
            // 0f..180000f, and releasing at mid-track seeks to 90000.
            Slider(
                value = if (isDragging.value) surfaceValue.value else viewModel.positionInTimeUnit.toFloat(),
                onValueChange = remember(surfaceValue) { { position: Float ->
                    surfaceValue.value = position
                    // Set on the first change of a drag; onValueChangeFinished resets it.
                    isDragging.value = true
                }},
                modifier = Modifier.weight(1f),
                enabled = true,
                valueRange = 0f.. viewModel.player.duration.toFloat() ,
                onValueChangeFinished = {
                    viewModel.player.seekTo(surfaceValue.value.toInt())
                    isDragging.value = false
                },
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderThumbColor,
                    activeTrackColor =  LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderActiveTrackColor,
                    activeTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderActiveTickColor,
                    inactiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderInactiveTrackColor,
                    inactiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderInactiveTickColor,
                    disabledThumbColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledThumbColor,
                    disabledActiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledActiveTrackColor,
                    disabledActiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledActiveTickColor,
                    disabledInactiveTrackColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledInactiveTrackColor,
                    disabledInactiveTickColor = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeSliderDisabledInactiveTickColor,
                )
            )

            Spacer(modifier = Modifier.padding(betweenContentPadding))

            // Mirrors the elapsed text on the right side, using the remaining-time color.
            Text(
                modifier = Modifier.width(40.dp), // Adjust the width as needed
                text = viewModel.timeRemaining,
                fontSize = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeTextSize,
                color = LocalThemeTemplate.current.audioPlayerTemplate().audioPlayerTimeRemainingTextColor
            )

        }
    }
}
