/*
 * Builds one dark and one light Material 3 ColorScheme from this package's InternalButton colour
 * constants and returns one of them through getInternalButtonColorScheme. Both schemes are private
 * top-level values, so they are created once when the file's top-level code is initialised and are
 * then shared by every call. The function only picks between them using isDarkTheme(), so callers
 * never get a fresh object and cannot reach either scheme directly. Each role is set from the
 * constant whose name carries the same role, so changing a colour means editing that constant
 * rather than this file.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * darkColorScheme fills each role passed here from the matching dark…InternalButton constant. Any
 * role not named keeps darkColorScheme's own default. Giving the palette a new role therefore
 * needs a new constant and a new argument here.
 */
private val DarkColorSchemeInternalButton =
        darkColorScheme(
                primary = darkPrimaryInternalButton,
                onPrimary = darkOnPrimaryInternalButton,
                primaryContainer = darkPrimaryContainerInternalButton,
                onPrimaryContainer = darkOnPrimaryContainerInternalButton,
                inversePrimary = darkInversePrimaryInternalButton,
                secondary = darkSecondaryInternalButton,
                onSecondary = darkOnSecondaryInternalButton,
                secondaryContainer = darkSecondaryContainerInternalButton,
                onSecondaryContainer = darkOnSecondaryContainerInternalButton,
                tertiary = darkTertiaryInternalButton,
                onTertiary = darkOnTertiaryInternalButton,
                tertiaryContainer = darkTertiaryContainerInternalButton,
                onTertiaryContainer = darkOnTertiaryContainerInternalButton,
                background = darkBackgroundInternalButton,
                onBackground = darkOnBackgroundInternalButton,
                surface = darkSurfaceInternalButton,
                onSurface = darkOnSurfaceInternalButton,
                surfaceVariant = darkSurfaceVariantInternalButton,
                onSurfaceVariant = darkOnSurfaceVariantInternalButton,
                surfaceTint = darkSurfaceTintInternalButton,
                inverseSurface = darkInverseSurfaceInternalButton,
                inverseOnSurface = darkInverseOnSurfaceInternalButton,
                error = darkErrorInternalButton,
                onError = darkOnErrorInternalButton,
                errorContainer = darkErrorContainerInternalButton,
                onErrorContainer = darkOnErrorContainerInternalButton,
                outline = darkOutlineInternalButton,
                outlineVariant = darkOutlineVariantInternalButton,
                scrim = darkScrimInternalButton,
        )

/**
 * Passes exactly the roles the dark scheme passes. Keeping the two lists alike means a theme
 * switch changes every customised role, instead of leaving some roles at library defaults in only
 * one mode.
 */
private val LightColorSchemeInternalButton =
        lightColorScheme(
                primary = lightPrimaryInternalButton,
                onPrimary = lightOnPrimaryInternalButton,
                primaryContainer = lightPrimaryContainerInternalButton,
                onPrimaryContainer = lightOnPrimaryContainerInternalButton,
                inversePrimary = lightInversePrimaryInternalButton,
                secondary = lightSecondaryInternalButton,
                onSecondary = lightOnSecondaryInternalButton,
                secondaryContainer = lightSecondaryContainerInternalButton,
                onSecondaryContainer = lightOnSecondaryContainerInternalButton,
                tertiary = lightTertiaryInternalButton,
                onTertiary = lightOnTertiaryInternalButton,
                tertiaryContainer = lightTertiaryContainerInternalButton,
                onTertiaryContainer = lightOnTertiaryContainerInternalButton,
                background = lightBackgroundInternalButton,
                onBackground = lightOnBackgroundInternalButton,
                surface = lightSurfaceInternalButton,
                onSurface = lightOnSurfaceInternalButton,
                surfaceVariant = lightSurfaceVariantInternalButton,
                onSurfaceVariant = lightOnSurfaceVariantInternalButton,
                surfaceTint = lightSurfaceTintInternalButton,
                inverseSurface = lightInverseSurfaceInternalButton,
                inverseOnSurface = lightInverseOnSurfaceInternalButton,
                error = lightErrorInternalButton,
                onError = lightOnErrorInternalButton,
                errorContainer = lightErrorContainerInternalButton,
                onErrorContainer = lightOnErrorContainerInternalButton,
                outline = lightOutlineInternalButton,
                outlineVariant = lightOutlineVariantInternalButton,
                scrim = lightScrimInternalButton,
        )

/**
 * Decides on each call rather than caching, so the result follows whatever isDarkTheme() returns
 * at that point. Both branches hand back the shared instances, so two calls in the same mode
 * return the very same object.
 */
@Composable
fun getInternalButtonColorScheme() =
        if (isDarkTheme()) DarkColorSchemeInternalButton else LightColorSchemeInternalButton
