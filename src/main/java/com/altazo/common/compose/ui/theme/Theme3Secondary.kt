/*
 * Builds a secondary Material 3 color scheme from fixed dark and light color values and applies it
 * through a theme composable. The two static schemes pass their colors by position, so the
 * argument order must match the parameter order of the library builders. getSecondaryColorScheme
 * chooses between the static schemes using isDarkTheme(). AppCommonSecondaryTheme3 also prefers
 * the wallpaper-based dynamic schemes when dynamic color is requested. It then wraps its content
 * in MaterialTheme and replaces LocalIndication with a ripple.
 */
package com.altazo.common.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

// Dark Color Scheme
private val darkColorScheme = darkColorScheme(
    darkPrimarySecondary,
    darkOnPrimarySecondary,
    darkPrimaryContainerSecondary,
    darkOnPrimaryContainerSecondary,
    darkInversePrimarySecondary,
    darkSecondarySecondary,
    darkOnSecondarySecondary,
    darkSecondaryContainerSecondary,
    darkOnSecondaryContainerSecondary,
    darkTertiarySecondary,
    darkOnTertiarySecondary,
    darkTertiaryContainerSecondary,
    darkOnTertiaryContainerSecondary,
    darkBackgroundSecondary,
    darkOnBackgroundSecondary,
    darkSurfaceSecondary,
    darkOnSurfaceSecondary,
    darkSurfaceVariantSecondary,
    darkOnSurfaceVariantSecondary,
    darkSurfaceTintSecondary,
    darkInverseSurfaceSecondary,
    darkInverseOnSurfaceSecondary,
    darkErrorSecondary,
    darkOnErrorSecondary,
    darkErrorContainerSecondary,
    darkOnErrorContainerSecondary,
    darkOutlineSecondary,
    darkOutlineVariantSecondary,
    darkScrimSecondary
)

// Light Color Scheme
private val lightColorScheme = lightColorScheme(
    lightPrimarySecondary,
    lightOnPrimarySecondary,
    lightPrimaryContainerSecondary,
    lightOnPrimaryContainerSecondary,
    lightInversePrimarySecondary,
    lightSecondarySecondary,
    lightOnSecondarySecondary,
    lightSecondaryContainerSecondary,
    lightOnSecondaryContainerSecondary,
    lightTertiarySecondary,
    lightOnTertiarySecondary,
    lightTertiaryContainerSecondary,
    lightOnTertiaryContainerSecondary,
    lightBackgroundSecondary,
    lightOnBackgroundSecondary,
    lightSurfaceSecondary,
    lightOnSurfaceSecondary,
    lightSurfaceVariantSecondary,
    lightOnSurfaceVariantSecondary,
    lightSurfaceTintSecondary,
    lightInverseSurfaceSecondary,
    lightInverseOnSurfaceSecondary,
    lightErrorSecondary,
    lightOnErrorSecondary,
    lightErrorContainerSecondary,
    lightOnErrorContainerSecondary,
    lightOutlineSecondary,
    lightOutlineVariantSecondary,
    lightScrimSecondary
)

/**
 * Returns only the static schemes and ignores dynamic color, so with dynamic color on it can
 * differ from what AppCommonSecondaryTheme3 applies.
 */
@Composable
fun getSecondaryColorScheme(): ColorScheme {
    val colorScheme = if (isDarkTheme()) darkColorScheme else lightColorScheme
    return colorScheme
}

//region Material 3

/**
 * Themes Provide Material implementation and Global Material CompositionLocal context
 * also provide theme level custom CompositionLocal context
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun AppCommonSecondaryTheme3(
    usedarkTheme: Boolean = isDarkTheme(),
    useDynamicColor: Boolean = isDynamicColor(),
    content: @Composable () -> Unit
) {
    // Dynamic schemes exist only from API 31 (S). For example, useDynamicColor = true on API 30
    // falls through to the static dark or light scheme.
    val colorScheme =
        if (useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The dynamic builders take their colors from system resources, which they reach
            // through this context.
            val context = LocalContext.current
            if (usedarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        } else {

            if (usedarkTheme) {
                darkColorScheme
            } else {
                lightColorScheme
            }
        }

    // The ripple is remembered so the same indication instance is kept across recompositions.
    // Providing it around content gives every clickable descendant ripple feedback instead of the
    // default indication.
    MaterialTheme(colorScheme, shapes = shapes, Typography3, content = {
        val rippleIndication =
            rememberRipple()
        CompositionLocalProvider(LocalIndication provides rippleIndication, content = content)
    })
}

//endregion
