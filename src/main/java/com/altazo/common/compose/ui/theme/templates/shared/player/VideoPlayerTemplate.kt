/*
 * Declares an empty video player template whose composable factory returns an anonymous instance
 * with no members.
 */
package com.altazo.common.compose.ui.theme.templates.shared.player

import androidx.compose.runtime.Composable

interface VideoPlayerTemplate {

    companion object {
        @Composable
        fun generate(): VideoPlayerTemplate {
            return object: VideoPlayerTemplate {}
        }
    }
}
