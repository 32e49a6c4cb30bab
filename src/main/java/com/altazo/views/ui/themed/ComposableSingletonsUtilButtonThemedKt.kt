/*
 * Holds sample composable lambdas in pairs. Each odd-numbered lambda draws one themed button with
 * a no-op click and its own function name as the label. The next even-numbered lambda passes that
 * lambda as the content of a transparent Surface whose content color is the theme's onPrimary. The
 * wrappers read the earlier values only when they run, not when the object is built.
 */
package com.altazo.views.ui.themed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Recycling
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Sample themed buttons, each also shown on a transparent surface.
 */
@Suppress("ktlint")
object ComposableSingletonsUtilButtonThemedKt {
    /**
     * Each sample is labelled with the button's function name.
     */
    internal val lambda1: @Composable () -> Unit = {
        ThemedFilledButton(
            modifier = Modifier,
            text = "ThemedFilledButton",
            onClick = {},
        )
    }

    /**
     * Transparent color adds no background of its own, while onPrimary becomes the local content
     * color seen by lambda1's button.
     */
    internal val lambda2: @Composable () -> Unit = {
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            content = lambda1,
        )
    }

    /**
     * Same label-and-no-op pattern as lambda1, for the no-outline button.
     */
    internal val lambda3: @Composable () -> Unit = {
        ThemedNoOutlineButton(
            modifier = Modifier,
            text = "ThemedNoOutlineButton",
            onClick = {},
        )
    }

    /**
     * Same wrapper as lambda2, applied to lambda3.
     */
    internal val lambda4: @Composable () -> Unit = {
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            content = lambda3,
        )
    }

    /**
     * Outline variant, with the same placeholder click handler.
     */
    internal val lambda5: @Composable () -> Unit = {
        ThemedOutlineButton(
            modifier = Modifier,
            text = "ThemedOutlineButton",
            onClick = {},
        )
    }

    /**
     * Same wrapper as lambda2, applied to lambda5.
     */
    internal val lambda6: @Composable () -> Unit = {
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            content = lambda5,
        )
    }

    /**
     * rememberVectorPainter keeps the Recycling icon's painter across recompositions of this
     * sample.
     */
    internal val lambda7: @Composable () -> Unit = {
        ThemedIconOutlineButton(
            modifier = Modifier,
            text = "ThemedIconOutlineButton",
            painter = rememberVectorPainter(image = Icons.Outlined.Recycling),
            onClick = {},
        )
    }

    /**
     * Same wrapper as lambda2, applied to the icon button in lambda7.
     */
    internal val lambda8: @Composable () -> Unit = {
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            content = lambda7,
        )
    }
}
