// Stand-in for the RTMP camera publishing library's camera helper (com.pedro.*), which no served
// registry holds. Written from its callers (views/ui/camera, views/ui/livestream): the facing enum only.
package com.pedro.encoder.input.video

/**
 * Camera helpers; only the facing of a camera is used.
 */
object CameraHelper {

    /**
     * Which camera of the device is used.
     */
    enum class Facing {
        BACK,
        FRONT
    }
}
