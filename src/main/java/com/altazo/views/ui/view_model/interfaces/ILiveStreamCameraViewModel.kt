/*
 * Declares the encoder and preview settings that a live-stream camera screen reads: the ingestion
 * target, video output, audio capture and processing, and aspect and flip options for the outgoing
 * stream and the local preview. Only cameraFacing is mutable, so the camera can be switched while
 * the other settings stay as the implementation supplies them.
 */
package com.altazo.views.ui.view_model.interfaces

import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.view.AspectRatioMode

interface ILiveStreamCameraViewModel {

    val keepScreenOn: Boolean
    val ingestionAddress: String
    val videoAvcProfile: Int
    val videoAvcProfileLevel: Int
    val videoWidthPx: Int
    val videoHeightPx: Int
    val videoBitrate: Int
    val videoFps: Int
    val videoRotation: Int
    /**
     * Video values are plain Ints, and this interface enforces no units or ranges.
     */
    val videoiFrameInterval: Int
    val audioSource: Int
    val audioBitrate: Int
    val audioSampleRate: Int
    val audioIsStereo: Boolean
    val audioEchoCanceler: Boolean
    val audioNoiseSuppressor: Boolean
    var cameraFacing: CameraHelper.Facing
    val aspectRatioMode: AspectRatioMode
    val keepAspectRatio: Boolean
    val enableAA: Boolean

    /**
     * The stream and preview flip pairs are declared separately, so each can be set independently.
     */
    val isStreamHorizontalFlip: Boolean

    val isStreamVerticalFlip: Boolean

    val isPreviewHorizontalFlip: Boolean

    val isPreviewVerticalFlip: Boolean
}
