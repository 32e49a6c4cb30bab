/*
 * Provides one composable lambda that draws the outlined Visibility icon, tinted with the theme's
 * onSurface color and given a fixed content description.
 */
package com.altazo.views.ui.themed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Eye icon for the password visibility toggle.
 */
@Suppress("ktlint")
object ComposableSingletonsUtilTextFieldThemedKt {
    /**
     * The tint is read from MaterialTheme during composition, so it follows whichever color scheme
     * is active.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = Icons.Outlined.Visibility),
            contentDescription = "Password Visibility icon",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
