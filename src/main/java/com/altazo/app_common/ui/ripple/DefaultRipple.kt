/*
 * Supplies Compose ripple color and alpha, both derived from the current theme template's generic
 * ripple color; the file-level suppression lets the deprecated RippleTheme interface compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.app_common.ui.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

object DefaultRipple : RippleTheme {
    @Composable
    override fun defaultColor(): Color =
        RippleTheme.defaultRippleColor(
            LocalThemeTemplate.current.genericsTemplate().genericRippleColor,
            lightTheme = false
        )

    /**
     * Like defaultColor, this passes lightTheme = false, so alpha follows the dark-theme defaults
     * whatever the system theme is.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(
            LocalThemeTemplate.current.genericsTemplate().genericRippleColor,
            lightTheme = false
        )
}
