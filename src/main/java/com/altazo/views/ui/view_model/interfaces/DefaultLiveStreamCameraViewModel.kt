package com.altazo.views.ui.view_model.interfaces

import android.content.Context
import android.content.res.Configuration
import android.media.MediaRecorder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.view.AspectRatioMode

/**
 * Default camera and encoder settings for a live stream: 720p at 30 fps with stereo AAC-rate
 * audio, sent to [ingestionAddress]. An empty address shows the preview without streaming.
 *
 * The video rotation follows the screen orientation of [context] at construction: portrait turns
 * the landscape camera image by 90 degrees.
 */
class DefaultLiveStreamCameraViewModel(
    context: Context,
    override val ingestionAddress: String,
    cameraFacing: CameraHelper.Facing
) : ILiveStreamCameraViewModel {

    override val keepScreenOn: Boolean = true
    // -1 lets the encoder choose its own profile and level.
    override val videoAvcProfile: Int = -1
    override val videoAvcProfileLevel: Int = -1
    override val videoWidthPx: Int = 1280
    override val videoHeightPx: Int = 720
    override val videoBitrate: Int = 2500 * 1024
    override val videoFps: Int = 30
    override val videoRotation: Int =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 90
    override val videoiFrameInterval: Int = 2
    override val audioSource: Int = MediaRecorder.AudioSource.DEFAULT
    override val audioBitrate: Int = 128 * 1024
    override val audioSampleRate: Int = 44100
    override val audioIsStereo: Boolean = true
    override val audioEchoCanceler: Boolean = false
    override val audioNoiseSuppressor: Boolean = false

    /**
     * Observable, so the camera view switches cameras when it changes.
     */
    override var cameraFacing: CameraHelper.Facing by mutableStateOf(cameraFacing)

    override val aspectRatioMode: AspectRatioMode = AspectRatioMode.Adjust
    override val keepAspectRatio: Boolean = true
    override val enableAA: Boolean = false
    override val isStreamHorizontalFlip: Boolean = false
    override val isStreamVerticalFlip: Boolean = false
    override val isPreviewHorizontalFlip: Boolean = false
    override val isPreviewVerticalFlip: Boolean = false
}
