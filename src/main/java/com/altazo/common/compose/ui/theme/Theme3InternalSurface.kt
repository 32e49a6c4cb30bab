/*
 * Defines a second pair of fixed Material 3 color schemes, dark and light, built from the
 * InternalSurface color values, and picks one by isDarkTheme(). Nothing here installs the result
 * into MaterialTheme or offers dynamic color, so callers apply the returned ColorScheme
 * themselves.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Dark palette of this set, created once when the file's top-level properties are initialized and
 * reused by every call to getInternalSurfaceColorScheme. Roles not passed keep their
 * darkColorScheme defaults.
 */
private val DarkColorSchemeInternalSurface = darkColorScheme(
    primary = darkPrimaryInternalSurface,
    onPrimary = darkOnPrimaryInternalSurface,
    primaryContainer = darkPrimaryContainerInternalSurface,
    onPrimaryContainer = darkOnPrimaryContainerInternalSurface,
    inversePrimary = darkInversePrimaryInternalSurface,
    secondary = darkSecondaryInternalSurface,
    onSecondary = darkOnSecondaryInternalSurface,
    secondaryContainer = darkSecondaryContainerInternalSurface,
    onSecondaryContainer = darkOnSecondaryContainerInternalSurface,
    tertiary = darkTertiaryInternalSurface,
    onTertiary = darkOnTertiaryInternalSurface,
    tertiaryContainer = darkTertiaryContainerInternalSurface,
    onTertiaryContainer = darkOnTertiaryContainerInternalSurface,
    background = darkBackgroundInternalSurface,
    onBackground = darkOnBackgroundInternalSurface,
    surface = darkSurfaceInternalSurface,
    onSurface = darkOnSurfaceInternalSurface,
    surfaceVariant = darkSurfaceVariantInternalSurface,
    onSurfaceVariant = darkOnSurfaceVariantInternalSurface,
    surfaceTint = darkSurfaceTintInternalSurface,
    inverseSurface = darkInverseSurfaceInternalSurface,
    inverseOnSurface = darkInverseOnSurfaceInternalSurface,
    error = darkErrorInternalSurface,
    onError = darkOnErrorInternalSurface,
    errorContainer = darkErrorContainerInternalSurface,
    onErrorContainer = darkOnErrorContainerInternalSurface,
    outline = darkOutlineInternalSurface,
    outlineVariant = darkOutlineVariantInternalSurface,
    scrim = darkScrimInternalSurface,
)

/**
 * Light palette that fills the same roles as the dark one, so switching modes changes the values
 * but never which roles are customized.
 */
private val LightColorSchemeInternalSurface = lightColorScheme(
    primary = lightPrimaryInternalSurface,
    onPrimary = lightOnPrimaryInternalSurface,
    primaryContainer = lightPrimaryContainerInternalSurface,
    onPrimaryContainer = lightOnPrimaryContainerInternalSurface,
    inversePrimary = lightInversePrimaryInternalSurface,
    secondary = lightSecondaryInternalSurface,
    onSecondary = lightOnSecondaryInternalSurface,
    secondaryContainer = lightSecondaryContainerInternalSurface,
    onSecondaryContainer = lightOnSecondaryContainerInternalSurface,
    tertiary = lightTertiaryInternalSurface,
    onTertiary = lightOnTertiaryInternalSurface,
    tertiaryContainer = lightTertiaryContainerInternalSurface,
    onTertiaryContainer = lightOnTertiaryContainerInternalSurface,
    background = lightBackgroundInternalSurface,
    onBackground = lightOnBackgroundInternalSurface,
    surface = lightSurfaceInternalSurface,
    onSurface = lightOnSurfaceInternalSurface,
    surfaceVariant = lightSurfaceVariantInternalSurface,
    onSurfaceVariant = lightOnSurfaceVariantInternalSurface,
    surfaceTint = lightSurfaceTintInternalSurface,
    inverseSurface = lightInverseSurfaceInternalSurface,
    inverseOnSurface = lightInverseOnSurfaceInternalSurface,
    error = lightErrorInternalSurface,
    onError = lightOnErrorInternalSurface,
    errorContainer = lightErrorContainerInternalSurface,
    onErrorContainer = lightOnErrorContainerInternalSurface,
    outline = lightOutlineInternalSurface,
    outlineVariant = lightOutlineVariantInternalSurface,
    scrim = lightScrimInternalSurface
)

/**
 * Returns one of the two prebuilt instances without allocating, chosen by isDarkTheme() at call
 * time. Because the function is composable, a change in that value seen during recomposition
 * yields the other scheme. Unlike AppCommonInternalTheme3, it has no dynamic-color path, so the
 * choice does not depend on the Android version.
 */
@Composable
fun getInternalSurfaceColorScheme(): ColorScheme {
    return if (isDarkTheme()) DarkColorSchemeInternalSurface else LightColorSchemeInternalSurface
}
