/*
 * Provides a RippleTheme whose ripple color and alpha both come from the library defaults for
 * black content under a light theme; the file-wide suppression lets it implement the deprecated
 * RippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.common.compose.ui.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DarkRipple : RippleTheme {
    @Composable
    override fun defaultColor(): Color =
        RippleTheme.defaultRippleColor(
            Color.Black, lightTheme = true
        )

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(
            Color.Black, lightTheme = true
        )
}
