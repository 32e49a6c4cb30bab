// Stand-in for ExoPlayer's IMA extension `ImaAdsLoader` (com.google.android.exoplayer:extension-ima),
// which the registry does not serve. Ad services are not rebuilt: this loader plays no ads. It
// implements exoplayer-core 2.19.1's AdsLoader with only the members that views/ui/video/VideoPlayer.kt
// and VideoPlayerViewModel.kt call (Builder with the ad error and ad event listeners, setPlayer,
// release). When a media source starts it, it reports an ad playback state with no ad groups, so the
// content plays as if the ad tag held no ads.
package com.google.android.exoplayer2.ext.ima

import android.content.Context
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class ImaAdsLoader private constructor(
    private val context: Context,
    private val adErrorListener: AdErrorEvent.AdErrorListener?,
    private val adEventListener: AdEvent.AdEventListener?
) : AdsLoader {

    /** The player the loader is attached to, or null once detached. */
    private var player: Player? = null

    private var released = false

    class Builder(private val context: Context) {
        private var adErrorListener: AdErrorEvent.AdErrorListener? = null
        private var adEventListener: AdEvent.AdEventListener? = null

        fun setAdErrorListener(listener: AdErrorEvent.AdErrorListener): Builder = apply {
            adErrorListener = listener
        }

        fun setAdEventListener(listener: AdEvent.AdEventListener): Builder = apply {
            adEventListener = listener
        }

        fun build(): ImaAdsLoader = ImaAdsLoader(context.applicationContext ?: context, adErrorListener, adEventListener)
    }

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        player = null
        released = true
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {
    }

    /**
     * Reports an ad playback state without ad groups, so the ads media source exposes the content
     * timeline unchanged.
     */
    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        if (released) return
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
    }

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {
    }

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
    }
}
