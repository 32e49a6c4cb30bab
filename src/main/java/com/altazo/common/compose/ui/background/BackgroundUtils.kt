package com.altazo.common.compose.ui.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Displays a fullscreen image background with optional content overlay and system bar customization.
 *
 * This composable renders an image filling the entire screen, with optional content overlayed on top.
 * It also allows customization of the status bar and navigation bar colors.
 *
 * @param modifier Optional [Modifier] for styling the content wrapper.
 * @param statusBarColor The color to apply to the status bar, or `null` to leave unchanged.
 * @param navigationBarColor The color to apply to the navigation bar, or `null` to leave unchanged.
 * @param useDarkIcons Whether to use dark icons for system bars (based on light/dark mode by default).
 * @param painter The [Painter] to use for rendering the background image.
 * @param scale The [ContentScale] to apply to the background image (default is [ContentScale.Crop]).
 * @param content Optional composable content to render on top of the background image.
 */
@Composable
fun FullscreenImageBackground(
    modifier: Modifier = Modifier,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    useDarkIcons: Boolean = !isSystemInDarkTheme(),
    painter: Painter,
    scale: ContentScale = ContentScale.Crop,
    content: @Composable BoxScope.() -> Unit = {}
) {

    // The controller is only obtained when at least one bar color is given; passing null for both
    // leaves the system bars untouched.
    if (statusBarColor != null || navigationBarColor != null) {
        val controller = rememberSystemUiController()
        // The effect re-runs only when controller or useDarkIcons changes, so the bar colors are
        // read at that moment; a new color with the same keys is not applied again.
        DisposableEffect(controller, useDarkIcons) {
            statusBarColor?.let {
                controller.setStatusBarColor(statusBarColor, useDarkIcons)
            }
            navigationBarColor?.let {
                controller.setNavigationBarColor(navigationBarColor, useDarkIcons)
            }
            // Nothing is restored on dispose, so the bar colors and icon style stay after this
            // leaves composition.
            onDispose {}
        }
    }

    // The outer box always fills the screen and ignores modifier, which only shapes the content
    // wrapper below.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Drawn first so later children of the Box stack on top of it; with Crop the image fills
        // the screen and is cut at the edges, centered.
        Image(
            painter = painter,
            contentDescription = "background",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = scale
        )

        // The caller's modifier applies here, so padding or insets move the content but never
        // shrink the background image.
        Box(
            modifier = modifier
        ) {
            content()
        }
    }
}

/**
 * Displays a fullscreen background with a vertical gradient using two colors.
 *
 * Wraps [FullscreenGradiantBackground] with a top-to-bottom linear gradient and
 * system bar colors defaulting to the gradient stops.
 *
 * @param modifier Optional [Modifier] for the content wrapper.
 * @param topColor The color at the top of the vertical gradient.
 * @param bottomColor The color at the bottom of the vertical gradient.
 * @param statusBarColor The color to apply to the status bar (default is [topColor]).
 * @param navigationBarColor The color to apply to the navigation bar (default is [bottomColor]).
 * @param useDarkIcons Whether to use dark icons for system bars (based on light/dark mode by default).
 * @param content Optional composable content to display over the gradient background.
 */
@Composable
fun FullscreenVerticalGradiantBackground(
    modifier: Modifier = Modifier,
    topColor: Color,
    bottomColor: Color,
    statusBarColor: Color? = topColor,
    navigationBarColor: Color? = bottomColor,
    useDarkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = { }
) {
    // The first stop is drawn at the top and the second at the bottom; bar colors default to these
    // same two stops so the bars blend with the gradient ends.
    val brush = Brush.verticalGradient(
        listOf(topColor, bottomColor)
    )

    // Null bar colors are passed through unchanged, so either bar can be left as it is.
    FullscreenGradiantBackground(
        modifier = modifier,
        brush = brush,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor,
        useDarkIcons = useDarkIcons,
        content = content
    )
}

/**
 * Displays a fullscreen background with a customizable gradient brush.
 *
 * Optionally customizes the system bar colors.
 *
 * @param modifier Optional [Modifier] for styling the content wrapper.
 * @param brush The [Brush] used to fill the background.
 * @param statusBarColor The color to apply to the status bar (default is transparent).
 * @param navigationBarColor The color to apply to the navigation bar (default is transparent).
 * @param useDarkIcons Whether to use dark icons for system bars (based on light/dark mode).
 * @param content Optional composable content to display over the background.
 */
@Composable
fun FullscreenGradiantBackground(
    modifier: Modifier = Modifier,
    brush: Brush,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    useDarkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = { }
) {
    if (statusBarColor != null || navigationBarColor != null) {
        val controller = rememberSystemUiController()
        // Same rule as the image background: only controller and useDarkIcons restart this effect.
        DisposableEffect(controller, useDarkIcons) {
            statusBarColor?.let {
                controller.setStatusBarColor(statusBarColor, useDarkIcons)
            }
            navigationBarColor?.let {
                controller.setNavigationBarColor(navigationBarColor, useDarkIcons)
            }
            // Bar colors are left in place after disposal.
            onDispose { }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // A separate full-size layer holds the brush so the caller's modifier on the content box
        // cannot clip or resize the background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush)
        )

        Box(
            modifier = modifier
        ) {
            content()
        }
    }
}

/**
 * Displays a fullscreen background filled with a solid color.
 *
 * Supports customization of system UI colors and allows optional content overlay.
 *
 * @param modifier Optional [Modifier] for styling the content wrapper.
 * @param color The solid background color.
 * @param statusBarColor The color of the status bar (default is transparent).
 * @param navigationBarColor The color of the navigation bar (default is transparent).
 * @param useDarkIcons Whether to use dark icons for system bars (based on light/dark mode).
 * @param content Optional composable content to overlay on the background.
 */
@Composable
fun SolidColorBackground(
    modifier: Modifier = Modifier,
    color: Color,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    useDarkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = { }
) {
    if (statusBarColor != null || navigationBarColor != null) {
        val controller = rememberSystemUiController()
        // Re-runs only on a controller or useDarkIcons change; later color changes alone are not
        // reapplied.
        DisposableEffect(controller, useDarkIcons) {
            statusBarColor?.let {
                controller.setStatusBarColor(statusBarColor, useDarkIcons)
            }
            navigationBarColor?.let {
                controller.setNavigationBarColor(navigationBarColor, useDarkIcons)
            }
            // Bar colors persist after disposal.
            onDispose { }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // Background layer kept apart from the content box so modifier affects only the overlay.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
        )

        Box(
            modifier = modifier
        ) {
            content()
        }
    }
}
