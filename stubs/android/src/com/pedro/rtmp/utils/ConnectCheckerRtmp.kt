// Stand-in for the RTMP camera publishing library's connection callback (com.pedro.*), which no served
// registry holds. Written from its caller (views/ui/camera/LiveStreamCameraView.kt).
package com.pedro.rtmp.utils

/**
 * Told of the state of the RTMP connection of a camera.
 */
interface ConnectCheckerRtmp {
    fun onAuthErrorRtmp()
    fun onAuthSuccessRtmp()
    fun onConnectionFailedRtmp(reason: String)
    fun onConnectionStartedRtmp(rtmpUrl: String)
    fun onConnectionSuccessRtmp()
    fun onDisconnectRtmp()
    fun onNewBitrateRtmp(bitrate: Long)
}
