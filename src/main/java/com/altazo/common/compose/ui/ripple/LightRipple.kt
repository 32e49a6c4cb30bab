/*
 * RippleTheme counterpart of DarkRipple, deriving color and alpha from the shared rippleColor with
 * dark-theme defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.common.compose.ui.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.rippleColor

object LightRipple : RippleTheme {
    /**
     * lightTheme is fixed to false here, so the app's current theme never changes the result.
     */
    @Composable
    override fun defaultColor(): Color =
        RippleTheme.defaultRippleColor(
            rippleColor, lightTheme = false
        )

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(
            rippleColor, lightTheme = false
        )
}
