package com.altazo.common.compose.datamodel.livestream

/**
 * Defines two orientation constants for live streams, PORTRAIT and LANDSCAPE.
 */
enum class LiveStreamOrientation {
    PORTRAIT,
    LANDSCAPE
}
