// Stand-in for the RTMP camera publishing library's camera streamer (com.pedro.*), which no served
// registry holds. A camera and an RTMP server are a device and an outside service: this plain stand-in
// keeps the preview, encoder and zoom state its caller (views/ui/camera/LiveStreamCameraView.kt) reads,
// and reports every stream start as a failed connection through ConnectCheckerRtmp.
package com.pedro.rtplibrary.rtmp

import android.view.MotionEvent
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.view.OpenGlView
import kotlin.math.hypot

/**
 * Shows a camera in an [OpenGlView] and publishes it to an RTMP address.
 */
class RtmpCamera2(
    private val openGlView: OpenGlView,
    private val connectChecker: ConnectCheckerRtmp
) {

    var isOnPreview: Boolean = false
        private set
    var isStreaming: Boolean = false
        private set
    var isRecording: Boolean = false
        private set
    var cameraFacing: CameraHelper.Facing = CameraHelper.Facing.BACK
        private set

    /** The zoom factor, from 1 up to [MAX_ZOOM]. */
    var zoom: Float = 1f
        private set

    private var isVideoPrepared = false
    private var isAudioPrepared = false
    private var lastFingerSpacing = 0f

    fun startPreview(facing: CameraHelper.Facing, width: Int, height: Int, fps: Int, rotation: Int) {
        if (isOnPreview || openGlView.isStopped) return
        cameraFacing = facing
        isOnPreview = width > 0 && height > 0 && fps > 0
    }

    fun stopPreview() {
        isOnPreview = false
        lastFingerSpacing = 0f
    }

    /** Turns to the other camera of the device. */
    fun switchCamera() {
        check(isOnPreview || isStreaming) { "The camera is not open" }
        cameraFacing = when (cameraFacing) {
            CameraHelper.Facing.BACK -> CameraHelper.Facing.FRONT
            CameraHelper.Facing.FRONT -> CameraHelper.Facing.BACK
        }
    }

    /** Zooms in or out as two fingers move apart or together. */
    fun setZoom(event: MotionEvent) {
        if (event.pointerCount < 2) return
        val spacing = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
        if (lastFingerSpacing > 0f && spacing > 0f) {
            zoom = (zoom * spacing / lastFingerSpacing).coerceIn(1f, MAX_ZOOM)
        }
        lastFingerSpacing = spacing
    }

    /** Returns whether the video encoder accepts these settings. */
    fun prepareVideo(
        width: Int,
        height: Int,
        fps: Int,
        bitrate: Int,
        iFrameInterval: Int,
        rotation: Int,
        avcProfile: Int,
        avcProfileLevel: Int
    ): Boolean {
        isVideoPrepared = width > 0 && height > 0 && fps > 0 && bitrate > 0 &&
            iFrameInterval >= 0 && rotation % 90 == 0
        return isVideoPrepared
    }

    /** Returns whether the audio encoder accepts these settings. */
    fun prepareAudio(
        audioSource: Int,
        bitrate: Int,
        sampleRate: Int,
        isStereo: Boolean,
        echoCanceler: Boolean,
        noiseSuppressor: Boolean
    ): Boolean {
        isAudioPrepared = bitrate > 0 && sampleRate > 0
        return isAudioPrepared
    }

    /**
     * Starts publishing to [url]. No RTMP connection can be made here, so the connection is
     * reported as started and then as failed, and the camera does not stream.
     */
    fun startStream(url: String) {
        if (isStreaming) return
        connectChecker.onConnectionStartedRtmp(url)
        if (!isVideoPrepared || !isAudioPrepared) {
            connectChecker.onConnectionFailedRtmp("Encoders not prepared")
            return
        }
        connectChecker.onConnectionFailedRtmp("RTMP publishing is not available on this device")
    }

    fun stopStream() {
        if (!isStreaming) return
        isStreaming = false
        connectChecker.onDisconnectRtmp()
    }

    fun stopRecord() {
        isRecording = false
    }

    companion object {
        const val MAX_ZOOM = 10f
    }
}
