package com.altazo.common.compose.datamodel.livestream

/**
 * Defines the two live stream modes, CREATE and WATCH, as constants.
 */
enum class LiveStreamMode() {
    CREATE,
    WATCH
}
