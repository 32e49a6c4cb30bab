// Stand-in for the RTMP camera publishing library's aspect ratio mode (com.pedro.*), which no served
// registry holds. Written from its callers (views/ui/camera, views/ui/view_model/interfaces).
package com.pedro.rtplibrary.view

/**
 * How the camera image is fitted into the preview view.
 */
enum class AspectRatioMode {
    /** The whole image is shown inside the view, with bars where the ratios differ. */
    Adjust,
    /** The image fills the view and is cropped where the ratios differ. */
    Fill
}
