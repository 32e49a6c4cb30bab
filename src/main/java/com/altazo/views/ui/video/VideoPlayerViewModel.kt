package com.altazo.views.ui.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.altazo.sdk.helpers.LogCat

class VideoPlayerViewModel(val videoUrl: String): ViewModel() {

    companion object {
        val TAG: String = VideoPlayerViewModel::class.java.simpleName
    }

    lateinit var adsLoader: ImaAdsLoader

    lateinit var player: ExoPlayer

    var playAds: Boolean = true

    private var adSkipped by mutableStateOf(false)

    // Set to true once all ads have finished playing.
    private var allAdsCompleted by mutableStateOf(false)

    var position by mutableStateOf(0L)

    override fun onCleared() {
        super.onCleared()
        if (isPlayerInitialized()) {
            releasePlayer()
        }
    }

    fun isPlayerInitialized() = this::player.isInitialized

    fun isAdsLoaderInitialized() = this::adsLoader.isInitialized

    fun releasePlayer() {
        if (isPlayerInitialized()) {
            // The position is saved only while playback is requested and the player is not idle. A
            // paused or idle player keeps the previously saved value.
            if (player.playWhenReady && player.playbackState != Player.STATE_IDLE) position = player.currentPosition
            player.stop()
            // The ads loader is detached from the player and released before the player itself is
            // released.
            if (isAdsLoaderInitialized()) {
                adsLoader.setPlayer(null)
                adsLoader.release()
            }
            player.release()
        }
    }

    /**
     * Ad errors are only logged and no state changes.
     */
    fun onAdErrorEvent(adErrorEvent: AdErrorEvent) {
        LogCat.e(
            TAG,
            "AdErrorListener, adErrorEvent type = ${adErrorEvent.error.errorType} " +
                    "code = ${adErrorEvent.error.errorCode} number = ${adErrorEvent.error.errorCodeNumber}")
    }

    fun onAdEvent(adEvent: AdEvent) {
        LogCat.d(TAG, "AdEventListener, adEvent type = ${adEvent.type}")
        when (adEvent.type) {
            AdEvent.AdEventType.SKIPPED -> adSkipped = true
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> allAdsCompleted = true
            // A tap toggles playback: pause while an ad plays, otherwise resume. This needs player
            // to be initialized.
            AdEvent.AdEventType.TAPPED -> {
                if (player.isPlayingAd) player.pause()
                else player.play()
            }
            else -> { }
        }
    }

    /**
     * Once an ad is skipped or all ads complete, this stays false, since neither flag is reset
     * here.
     */
    fun showAds(): Boolean = playAds && !adSkipped && !allAdsCompleted
}
