// Stand-in for the RTMP camera publishing library's preview view (com.pedro.*), which no served
// registry holds. A camera is a device: this is a plain SurfaceView that keeps the preview and stream
// settings it is given, so that the live stream camera screen (views/ui/camera) can run.
package com.pedro.rtplibrary.view

import android.content.Context
import android.view.SurfaceView

/**
 * The view the camera preview is drawn into.
 */
open class OpenGlView(context: Context) : SurfaceView(context) {

    var keepAspectRatio: Boolean = false
        private set
    var aspectRatioMode: AspectRatioMode = AspectRatioMode.Adjust
        private set
    var isAAEnabled: Boolean = false
        private set
    var isPreviewHorizontalFlip: Boolean = false
        private set
    var isPreviewVerticalFlip: Boolean = false
        private set
    var isStreamHorizontalFlip: Boolean = false
        private set
    var isStreamVerticalFlip: Boolean = false
        private set

    /** True once [stop] was called: no camera draws into this view any more. */
    var isStopped: Boolean = false
        private set

    fun setKeepAspectRatio(keepAspectRatio: Boolean) {
        this.keepAspectRatio = keepAspectRatio
    }

    fun setAspectRatioMode(aspectRatioMode: AspectRatioMode) {
        this.aspectRatioMode = aspectRatioMode
    }

    fun enableAA(enable: Boolean) {
        isAAEnabled = enable
    }

    fun setIsPreviewHorizontalFlip(flip: Boolean) {
        isPreviewHorizontalFlip = flip
    }

    fun setIsPreviewVerticalFlip(flip: Boolean) {
        isPreviewVerticalFlip = flip
    }

    fun setIsStreamHorizontalFlip(flip: Boolean) {
        isStreamHorizontalFlip = flip
    }

    fun setIsStreamVerticalFlip(flip: Boolean) {
        isStreamVerticalFlip = flip
    }

    /** Releases the view once its camera has stopped using it. */
    fun stop() {
        isStopped = true
    }
}
