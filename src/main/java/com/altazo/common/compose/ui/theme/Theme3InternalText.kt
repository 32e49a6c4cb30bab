package com.altazo.common.compose.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Built once, when this file is first loaded, and shared by every caller, so each call returns
 * this same ColorScheme instance. Each role is passed by name from the matching dark value with
 * the InternalText suffix. Any ColorScheme role not listed here falls back to the library's dark
 * default rather than a text-specific color.
 */
private val DarkColorSchemeInternalText =
        darkColorScheme(
                primary = darkPrimaryInternalText,
                onPrimary = darkOnPrimaryInternalText,
                primaryContainer = darkPrimaryContainerInternalText,
                onPrimaryContainer = darkOnPrimaryContainerInternalText,
                inversePrimary = darkInversePrimaryInternalText,
                secondary = darkSecondaryInternalText,
                onSecondary = darkOnSecondaryInternalText,
                secondaryContainer = darkSecondaryContainerInternalText,
                onSecondaryContainer = darkOnSecondaryContainerInternalText,
                tertiary = darkTertiaryInternalText,
                onTertiary = darkOnTertiaryInternalText,
                tertiaryContainer = darkTertiaryContainerInternalText,
                onTertiaryContainer = darkOnTertiaryContainerInternalText,
                background = darkBackgroundInternalText,
                onBackground = darkOnBackgroundInternalText,
                surface = darkSurfaceInternalText,
                onSurface = darkOnSurfaceInternalText,
                surfaceVariant = darkSurfaceVariantInternalText,
                onSurfaceVariant = darkOnSurfaceVariantInternalText,
                surfaceTint = darkSurfaceTintInternalText,
                inverseSurface = darkInverseSurfaceInternalText,
                inverseOnSurface = darkInverseOnSurfaceInternalText,
                error = darkErrorInternalText,
                onError = darkOnErrorInternalText,
                errorContainer = darkErrorContainerInternalText,
                onErrorContainer = darkOnErrorContainerInternalText,
                outline = darkOutlineInternalText,
                outlineVariant = darkOutlineVariantInternalText,
                scrim = darkScrimInternalText,
        )

/**
 * Light counterpart of the dark scheme above, also built once. Keep the two role lists in step: a
 * role set in one scheme but not the other takes a library default, so the text colors would
 * change by more than the two palettes when the theme flips.
 */
private val LightColorSchemeInternalText =
        lightColorScheme(
                primary = lightPrimaryInternalText,
                onPrimary = lightOnPrimaryInternalText,
                primaryContainer = lightPrimaryContainerInternalText,
                onPrimaryContainer = lightOnPrimaryContainerInternalText,
                inversePrimary = lightInversePrimaryInternalText,
                secondary = lightSecondaryInternalText,
                onSecondary = lightOnSecondaryInternalText,
                secondaryContainer = lightSecondaryContainerInternalText,
                onSecondaryContainer = lightOnSecondaryContainerInternalText,
                tertiary = lightTertiaryInternalText,
                onTertiary = lightOnTertiaryInternalText,
                tertiaryContainer = lightTertiaryContainerInternalText,
                onTertiaryContainer = lightOnTertiaryContainerInternalText,
                background = lightBackgroundInternalText,
                onBackground = lightOnBackgroundInternalText,
                surface = lightSurfaceInternalText,
                onSurface = lightOnSurfaceInternalText,
                surfaceVariant = lightSurfaceVariantInternalText,
                onSurfaceVariant = lightOnSurfaceVariantInternalText,
                surfaceTint = lightSurfaceTintInternalText,
                inverseSurface = lightInverseSurfaceInternalText,
                inverseOnSurface = lightInverseOnSurfaceInternalText,
                error = lightErrorInternalText,
                onError = lightOnErrorInternalText,
                errorContainer = lightErrorContainerInternalText,
                onErrorContainer = lightOnErrorContainerInternalText,
                outline = lightOutlineInternalText,
                outlineVariant = lightOutlineVariantInternalText,
                scrim = lightScrimInternalText,
        )

@Composable
fun getInternalTextColorScheme() =
        if (isDarkTheme()) DarkColorSchemeInternalText else LightColorSchemeInternalText
