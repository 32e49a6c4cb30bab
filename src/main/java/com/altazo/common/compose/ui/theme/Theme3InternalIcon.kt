/*
 * Gives icons their own pair of Material 3 colour schemes, laid out exactly like the button
 * schemes but fed from the InternalIcon constants, so icon colours can differ from button colours.
 * The dark and light ColorScheme objects are built once as private top-level values.
 * getInternalIconColorScheme is the only way out and returns one of the two according to
 * isDarkTheme(). Nothing else is shared with the button file, so a change to one palette leaves
 * the other alone.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Every named role is taken from the dark…InternalIcon constant of the same role. Roles left out
 * fall back to darkColorScheme's defaults, so an omission here silently uses library colours in
 * dark mode.
 */
private val DarkColorSchemeInternalIcon =
    darkColorScheme(
        primary = darkPrimaryInternalIcon,
        onPrimary = darkOnPrimaryInternalIcon,
        primaryContainer = darkPrimaryContainerInternalIcon,
        onPrimaryContainer = darkOnPrimaryContainerInternalIcon,
        inversePrimary = darkInversePrimaryInternalIcon,
        secondary = darkSecondaryInternalIcon,
        onSecondary = darkOnSecondaryInternalIcon,
        secondaryContainer = darkSecondaryContainerInternalIcon,
        onSecondaryContainer = darkOnSecondaryContainerInternalIcon,
        tertiary = darkTertiaryInternalIcon,
        onTertiary = darkOnTertiaryInternalIcon,
        tertiaryContainer = darkTertiaryContainerInternalIcon,
        onTertiaryContainer = darkOnTertiaryContainerInternalIcon,
        background = darkBackgroundInternalIcon,
        onBackground = darkOnBackgroundInternalIcon,
        surface = darkSurfaceInternalIcon,
        onSurface = darkOnSurfaceInternalIcon,
        surfaceVariant = darkSurfaceVariantInternalIcon,
        onSurfaceVariant = darkOnSurfaceVariantInternalIcon,
        surfaceTint = darkSurfaceTintInternalIcon,
        inverseSurface = darkInverseSurfaceInternalIcon,
        inverseOnSurface = darkInverseOnSurfaceInternalIcon,
        error = darkErrorInternalIcon,
        onError = darkOnErrorInternalIcon,
        errorContainer = darkErrorContainerInternalIcon,
        onErrorContainer = darkOnErrorContainerInternalIcon,
        outline = darkOutlineInternalIcon,
        outlineVariant = darkOutlineVariantInternalIcon,
        scrim = darkScrimInternalIcon,
    )

/**
 * Passes the same role list as the dark icon scheme, built with lightColorScheme. A role added to
 * only one of the two lists would be themed in one mode and default in the other.
 */
private val LightColorSchemeInternalIcon =
    lightColorScheme(
        primary = lightPrimaryInternalIcon,
        onPrimary = lightOnPrimaryInternalIcon,
        primaryContainer = lightPrimaryContainerInternalIcon,
        onPrimaryContainer = lightOnPrimaryContainerInternalIcon,
        inversePrimary = lightInversePrimaryInternalIcon,
        secondary = lightSecondaryInternalIcon,
        onSecondary = lightOnSecondaryInternalIcon,
        secondaryContainer = lightSecondaryContainerInternalIcon,
        onSecondaryContainer = lightOnSecondaryContainerInternalIcon,
        tertiary = lightTertiaryInternalIcon,
        onTertiary = lightOnTertiaryInternalIcon,
        tertiaryContainer = lightTertiaryContainerInternalIcon,
        onTertiaryContainer = lightOnTertiaryContainerInternalIcon,
        background = lightBackgroundInternalIcon,
        onBackground = lightOnBackgroundInternalIcon,
        surface = lightSurfaceInternalIcon,
        onSurface = lightOnSurfaceInternalIcon,
        surfaceVariant = lightSurfaceVariantInternalIcon,
        onSurfaceVariant = lightOnSurfaceVariantInternalIcon,
        surfaceTint = lightSurfaceTintInternalIcon,
        inverseSurface = lightInverseSurfaceInternalIcon,
        inverseOnSurface = lightInverseOnSurfaceInternalIcon,
        error = lightErrorInternalIcon,
        onError = lightOnErrorInternalIcon,
        errorContainer = lightErrorContainerInternalIcon,
        onErrorContainer = lightOnErrorContainerInternalIcon,
        outline = lightOutlineInternalIcon,
        outlineVariant = lightOutlineVariantInternalIcon,
        scrim = lightScrimInternalIcon,
    )

/**
 * Runs in composition and re-evaluates isDarkTheme() each time it is called. It returns one of the
 * two prebuilt instances, so there is no per-call allocation of a ColorScheme.
 */
@Composable
fun getInternalIconColorScheme() =
    if (isDarkTheme()) DarkColorSchemeInternalIcon else LightColorSchemeInternalIcon
