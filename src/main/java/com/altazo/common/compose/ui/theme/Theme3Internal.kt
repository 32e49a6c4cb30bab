/*
 * Builds fixed dark and light Material 3 color schemes from named color values and applies one of
 * them, or a wallpaper-based dynamic scheme, to composable content. getInternalColorScheme chooses
 * between the two fixed schemes by isDarkTheme() alone. AppCommonInternalTheme3 also weighs the
 * dynamic-color flag and the Android version, then wraps content in MaterialTheme with shapes,
 * Typography3 and a ripple indication.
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

/**
 * Fixed dark palette, created once when the file's top-level properties are initialized and shared
 * by every caller. It is chosen when dark mode is on but dynamic color is off or unavailable. Any
 * ColorScheme role not passed here keeps the darkColorScheme default.
 */
private val DarkColorSchemeInternal = darkColorScheme(
    primary = darkPrimaryInternal,
    onPrimary = darkOnPrimaryInternal,
    primaryContainer = darkPrimaryContainerInternal,
    onPrimaryContainer = darkOnPrimaryContainerInternal,
    inversePrimary = darkInversePrimaryInternal,
    secondary = darkSecondaryInternal,
    onSecondary = darkOnSecondaryInternal,
    secondaryContainer = darkSecondaryContainerInternal,
    onSecondaryContainer = darkOnSecondaryContainerInternal,
    tertiary = darkTertiaryInternal,
    onTertiary = darkOnTertiaryInternal,
    tertiaryContainer = darkTertiaryContainerInternal,
    onTertiaryContainer = darkOnTertiaryContainerInternal,
    background = darkBackgroundInternal,
    onBackground = darkOnBackgroundInternal,
    surface = darkSurfaceInternal,
    onSurface = darkOnSurfaceInternal,
    surfaceVariant = darkSurfaceVariantInternal,
    onSurfaceVariant = darkOnSurfaceVariantInternal,
    surfaceTint = darkSurfaceTintInternal,
    inverseSurface = darkInverseSurfaceInternal,
    inverseOnSurface = darkInverseOnSurfaceInternal,
    error = darkErrorInternal,
    onError = darkOnErrorInternal,
    errorContainer = darkErrorContainerInternal,
    onErrorContainer = darkOnErrorContainerInternal,
    outline = darkOutlineInternal,
    outlineVariant = darkOutlineVariantInternal,
    scrim = darkScrimInternal,
)

/**
 * Light counterpart that fills the same roles as the dark palette. It is the fallback for every
 * case not matched earlier in AppCommonInternalTheme3's when.
 */
private val LightColorSchemeInternal = lightColorScheme(
    primary = lightPrimaryInternal,
    onPrimary = lightOnPrimaryInternal,
    primaryContainer = lightPrimaryContainerInternal,
    onPrimaryContainer = lightOnPrimaryContainerInternal,
    inversePrimary = lightInversePrimaryInternal,
    secondary = lightSecondaryInternal,
    onSecondary = lightOnSecondaryInternal,
    secondaryContainer = lightSecondaryContainerInternal,
    onSecondaryContainer = lightOnSecondaryContainerInternal,
    tertiary = lightTertiaryInternal,
    onTertiary = lightOnTertiaryInternal,
    tertiaryContainer = lightTertiaryContainerInternal,
    onTertiaryContainer = lightOnTertiaryContainerInternal,
    background = lightBackgroundInternal,
    onBackground = lightOnBackgroundInternal,
    surface = lightSurfaceInternal,
    onSurface = lightOnSurfaceInternal,
    surfaceVariant = lightSurfaceVariantInternal,
    onSurfaceVariant = lightOnSurfaceVariantInternal,
    surfaceTint = lightSurfaceTintInternal,
    inverseSurface = lightInverseSurfaceInternal,
    inverseOnSurface = lightInverseOnSurfaceInternal,
    error = lightErrorInternal,
    onError = lightOnErrorInternal,
    errorContainer = lightErrorContainerInternal,
    onErrorContainer = lightOnErrorContainerInternal,
    outline = lightOutlineInternal,
    outlineVariant = lightOutlineVariantInternal,
    scrim = lightScrimInternal
)

/**
 * Reads isDarkTheme() on each call and ignores dynamic color. Inside AppCommonInternalTheme3
 * running with dynamic color on Android 12 or later, the scheme returned here can therefore differ
 * from the one MaterialTheme actually holds.
 */
@Composable
fun getInternalColorScheme(): ColorScheme {
    return if (isDarkTheme()) DarkColorSchemeInternal else LightColorSchemeInternal
}

/**
 * The deprecation-error suppression is what lets the rememberRipple call below compile.
 */
@Suppress("KotlinConstantConditions", "DEPRECATION_ERROR")
@Composable
fun AppCommonInternalTheme3(
    useDarkTheme: Boolean = isDarkTheme(),
    useDynamicColor: Boolean = isDynamicColor(),
    content: @Composable() () -> Unit,
) {
    // Branches are tried in order. Dynamic color needs both the flag and API level 31
    // (Build.VERSION_CODES.S) or higher, because the dynamic scheme builders are only available
    // there. Example: useDynamicColor = true on API 30 with useDarkTheme = true skips the first
    // two branches and lands on DarkColorSchemeInternal.
    val colorScheme = when {
        useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && useDarkTheme -> {
            // Derives dark colors from the system through the current Context. The call is not
            // remembered, so it runs again on each recomposition of this function.
            dynamicDarkColorScheme(LocalContext.current)
        }

        useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !useDarkTheme -> {
            dynamicLightColorScheme(LocalContext.current)
        }

        useDarkTheme -> {
            DarkColorSchemeInternal
        }

        else -> LightColorSchemeInternal
    }

    // Shapes and Typography3 are the same in every branch; only the color scheme varies.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = Typography3,
    ) {
        // Overrides LocalIndication inside the theme, so clickable elements in content default to
        // the ripple from rememberRipple.
        CompositionLocalProvider(
            LocalIndication provides rememberRipple(),
            content = content,
        )
    }
}
