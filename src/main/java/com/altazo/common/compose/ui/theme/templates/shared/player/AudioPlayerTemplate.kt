/*
 * Defines the colors, shape, icons and text size an audio player draws with, plus a composable
 * factory that builds them. Callers invoke generate inside composition and override only the
 * values they need. Every omitted argument falls back to a default read from the Material theme,
 * the current content color or LocalThemeTemplate. The factory copies the resolved arguments into
 * an anonymous implementation, so the returned object holds fixed values until generate runs
 * again.
 */
package com.altazo.common.compose.ui.theme.templates.shared.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.theme.audioPlayButtonBGColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Implementations expose only read-only values, and the interface has no methods apart from the
 * companion factory.
 */
interface AudioPlayerTemplate {

    val audioPlayerBackgroundColor: Color
    val audioPlayerBackgroundShape: Shape
    val audioPlayerPlayIcon: Painter
    val audioPlayerPauseIcon: Painter
    val audioPlayerPlaybackIconColor: Color
    /**
     * Defaults to 12.sp for the elapsed and remaining time text, and sp units scale with the
     * user's font size setting.
     */
    val audioPlayerTimeTextSize: TextUnit
    val audioPlayerTimeRemainingTextColor: Color
    val audioPlayerTimeElapsedTextColor: Color
    /**
     * The slider values come in an enabled and a disabled set, each with thumb, active and
     * inactive track, and tick colors.
     */
    val audioPlayerTimeSliderThumbColor: Color
    val audioPlayerTimeSliderActiveTrackColor: Color
    val audioPlayerTimeSliderActiveTickColor: Color
    val audioPlayerTimeSliderDisabledThumbColor: Color
    val audioPlayerTimeSliderDisabledActiveTrackColor: Color
    val audioPlayerTimeSliderDisabledActiveTickColor: Color
    val audioPlayerTimeSliderDisabledInactiveTickColor: Color
    val audioPlayerTimeSliderDisabledInactiveTrackColor : Color
    val audioPlayerTimeSliderInactiveTrackColor: Color
    val audioPlayerTimeSliderInactiveTickColor: Color

    companion object {
        /**
         * This is composable because its defaults call rememberVectorPainter and read
         * LocalContentColor, LocalThemeTemplate and MaterialTheme.shapes, which work only during
         * composition. The defaults are resolved at the call site each time it runs. With no
         * arguments, the active track, the inactive track and the remaining-time text all take
         * genericContentColor, so both halves of the track share one color. The thumb, every tick
         * and all disabled colors are Color.Transparent.
         */
        @Composable
        fun generate(
            audioPlayerBackgroundColor: Color = audioPlayButtonBGColor,
            audioPlayerBackgroundShape: Shape = MaterialTheme.shapes.medium,
            audioPlayerPlayIcon: Painter = rememberVectorPainter(Icons.Filled.PlayArrow),
            audioPlayerPauseIcon: Painter = rememberVectorPainter(Icons.Filled.Pause),
            audioPlayerPlaybackIconColor: Color = LocalContentColor.current,
            audioPlayerTimeTextSize: TextUnit = 12.sp,
            audioPlayerTimeRemainingTextColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            audioPlayerTimeElapsedTextColor: Color = LocalContentColor.current,
            audioPlayerTimeSliderThumbColor: Color = Color.Transparent,
            audioPlayerTimeSliderActiveTrackColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            audioPlayerTimeSliderActiveTickColor: Color = Color.Transparent,
            audioPlayerTimeSliderDisabledThumbColor: Color = Color.Transparent,
            audioPlayerTimeSliderDisabledActiveTrackColor: Color = Color.Transparent,
            audioPlayerTimeSliderDisabledActiveTickColor: Color = Color.Transparent,
            audioPlayerTimeSliderDisabledInactiveTickColor: Color = Color.Transparent,
            audioPlayerTimeSliderDisabledInactiveTrackColor: Color = Color.Transparent,
            audioPlayerTimeSliderInactiveTrackColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            audioPlayerTimeSliderInactiveTickColor: Color = Color.Transparent,
        ): AudioPlayerTemplate {
            // Each override is a plain val initialized from its argument, so the values are
            // captured once when the object is built. A later theme change reaches the template
            // only through a new generate call.
            return object : AudioPlayerTemplate {
                override val audioPlayerBackgroundColor = audioPlayerBackgroundColor
                override val audioPlayerBackgroundShape = audioPlayerBackgroundShape
                override val audioPlayerPlayIcon = audioPlayerPlayIcon
                override val audioPlayerPauseIcon = audioPlayerPauseIcon
                override val audioPlayerPlaybackIconColor = audioPlayerPlaybackIconColor
                override val audioPlayerTimeTextSize = audioPlayerTimeTextSize
                override val audioPlayerTimeRemainingTextColor = audioPlayerTimeRemainingTextColor
                override val audioPlayerTimeElapsedTextColor = audioPlayerTimeElapsedTextColor
                override val audioPlayerTimeSliderThumbColor = audioPlayerTimeSliderThumbColor
                override val audioPlayerTimeSliderActiveTrackColor = audioPlayerTimeSliderActiveTrackColor
                override val audioPlayerTimeSliderActiveTickColor = audioPlayerTimeSliderActiveTickColor
                override val audioPlayerTimeSliderDisabledThumbColor = audioPlayerTimeSliderDisabledThumbColor
                override val audioPlayerTimeSliderDisabledActiveTrackColor = audioPlayerTimeSliderDisabledActiveTrackColor
                override val audioPlayerTimeSliderDisabledActiveTickColor = audioPlayerTimeSliderDisabledActiveTickColor
                override val audioPlayerTimeSliderDisabledInactiveTickColor = audioPlayerTimeSliderDisabledInactiveTickColor
                override val audioPlayerTimeSliderDisabledInactiveTrackColor = audioPlayerTimeSliderDisabledInactiveTrackColor
                override val audioPlayerTimeSliderInactiveTrackColor = audioPlayerTimeSliderInactiveTrackColor
                override val audioPlayerTimeSliderInactiveTickColor = audioPlayerTimeSliderInactiveTickColor
            }
        }
    }
}
