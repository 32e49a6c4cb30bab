/*
 * Holds Compose-observable playback state for a MediaPlayer kept in a lateinit field that callers
 * assign. Until the field is assigned, each method leaves the player alone. start and pause change
 * playback and then read isPlaying back from the player. Each updateTime call copies the current
 * position and rebuilds the elapsed and remaining labels. Releasing, directly or when the
 * ViewModel is cleared, first records the player's position in position.
 */
package com.altazo.views.ui.video

import android.media.MediaPlayer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class AudioPlayerViewModel(val audioUrl: String): ViewModel() {

    companion object {
        val TAG: String = AudioPlayerViewModel::class.java.simpleName
    }

    lateinit var player: MediaPlayer

    /**
     * Set by releasePlayer to the player's last position, or to 0 if releasing fails.
     */
    var position: Int by mutableStateOf(0)

    var durationInTimeUnit: Int by mutableStateOf(0)
        private set

    var positionInTimeUnit: Int by mutableStateOf(0)

    var isPlaying: Boolean by mutableStateOf(false)

    var timeRemaining by mutableStateOf( "-00:00" )

    var timeElapsed by mutableStateOf( "00:00" )

    override fun onCleared() {
        super.onCleared()
        if (isPlayerInitialized()) {
            releasePlayer()
        }
    }

    fun isPlayerInitialized() = this::player.isInitialized

    fun releasePlayer() {
        if (isPlayerInitialized()) {
            // If reading the position, stopping or releasing throws, position is reset to 0 rather
            // than kept.
            runCatching {
                position = player.currentPosition
                player.stop()
                player.release()
            }.onFailure { position = 0 }
        }
    }

    fun start() {
        // The isPlaying guard skips repeated calls, and updateIsPlaying then reads the player's
        // actual state instead of assuming the call worked.
        if (isPlayerInitialized() && !isPlaying) {
            player.start()
            updateIsPlaying()
        }
    }

    fun pause() {
        if (isPlayerInitialized() && isPlaying) {
            player.pause()
            updateIsPlaying()
        }
    }

    fun updateIsPlaying() {
        isPlaying = if (isPlayerInitialized()) {
            player.isPlaying
        } else {
            false
        }
    }

    fun updateTime() {
        if (isPlayerInitialized()) {
            val duration = player.duration
            val currentPosition = player.currentPosition
            positionInTimeUnit = player.currentPosition
            updateIsPlaying()
            val remainingDuration = (duration - currentPosition).toDouble()

            val formatter = DecimalFormat("00")

            // Seconds are total seconds minus whole minutes, so they stay 0-59: 62500 ms elapsed
            // of 185000 gives 01:02, and the remaining 122500 ms gives -02:02.
            timeElapsed = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
                )

            )

            timeRemaining = String.format(
                "-%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(remainingDuration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(remainingDuration.toLong()) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(remainingDuration.toLong())
                )
            )
        }
    }
}
