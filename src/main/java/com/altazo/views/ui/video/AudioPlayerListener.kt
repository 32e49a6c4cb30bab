/*
 * Completion-listener base adding an optional, no-op play-state callback for subclasses.
 */
package com.altazo.views.ui.video

import android.media.MediaPlayer

abstract class AudioPlayerListener : MediaPlayer.OnCompletionListener {
    open fun onPlayStateChange(isPlaying: Boolean) { }
}
